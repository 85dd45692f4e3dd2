package cn.com.pelrara.parksmanager;

import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps the application context so that code without a Context of its own (adapters, enums)
 * can read resources.
 */
public class Base {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Resources getResources() {
        return context.getResources();
    }
}
