/*
 * Callback contract with a success path that receives a raw List and a failure path with no
 * arguments.
 */
package cn.com.pelrara.parksmanager.listener;

import java.util.List;

public interface OnsuccessOrFailListener {
    void onSuccess(List allObject);

    void onFail();
}
