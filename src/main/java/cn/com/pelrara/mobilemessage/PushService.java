/*
 * Keeps one MQTT connection on a single background thread and hands each incoming message to every
 * registered processor. setup must run before actionStart, because connect returns early while
 * clientId is null. Each start command queues connect, which does nothing if the live client
 * already has the same id and URL, and otherwise replaces it. A failed connect or a lost
 * connection schedules another attempt after RETRY_SECONDS, until onDestroy sets stopped.
 */
package cn.com.pelrara.mobilemessage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.com.pelrara.common.util.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * MQTT推送服务：连接服务器、订阅主题，把收到的消息交给各个处理器
 */
public class PushService extends Service implements MqttCallback {
    private static final String TAG = "PushService";
    /** 连接断开时发出的广播 */
    public static final String ACTION_MQTT_DISCONNECTED = "cn.com.pelrara.mobilemessage.MQTT_DISCONNECTED";
    private static final String ACTION_START = "cn.com.pelrara.mobilemessage.START";
    // 重连间隔(秒)：同一账号在两处登录时，双方互相挤掉，10秒内断开3次即被强制下线
    private static final int RETRY_SECONDS = 2;

    /**
     * Static, so the values from setup outlive a service instance, and a sticky restart reuses the
     * last ones.
     */
    private static String clientId, server;
    private static int port;
    private static String[] topics;
    private static int[] qos;
    private static List<MQTTMessageProcessor> processors;

    private ScheduledExecutorService executor;
    private MqttClient client;
    /**
     * Written on the main thread in onDestroy and read on the executor thread.
     */
    private volatile boolean stopped;

    public static void setup(String clientId, String server, int port, String[] topics, int[] qos,
                             List<MQTTMessageProcessor> processors) {
        PushService.clientId = clientId;
        PushService.server = server;
        PushService.port = port;
        PushService.topics = topics;
        PushService.qos = qos;
        PushService.processors = processors;
    }

    public static List<MQTTMessageProcessor> getMsgProcessor() {
        return processors;
    }

    public static void actionStart(Context ctx) {
        ctx.startService(new Intent(ctx, PushService.class).setAction(ACTION_START));
    }

    public static void actionStop(Context ctx) {
        ctx.stopService(new Intent(ctx, PushService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every connect and close runs on this one thread, so they never overlap and only this
        // thread touches client.
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent and its action are not checked, so a sticky restart with a null intent also
        // reconnects.
        executor.execute(new Runnable() {
            public void run() {
                connect();
            }
        });
        return START_STICKY;
    }

    private void connect() {
        String url = "tcp://" + server + ":" + port;
        // Calling setup with another server and then actionStart again makes the URL differ, so
        // the old client is closed and a new one connects.
        if (stopped || clientId == null
                || (client != null && client.isConnected() && clientId.equals(client.getClientId())
                && url.equals(client.getServerURI()))) {
            return;
        }
        close();
        try {
            client = new MqttClient(url, clientId, new MemoryPersistence());
            client.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions, so subscribe runs after
            // every connect; topics[i] is subscribed at qos[i].
            options.setCleanSession(true);
            client.connect(options);
            client.subscribe(topics, qos);
            LogUtil.i(TAG, "connected " + clientId + "@" + url);
        } catch (Exception e) {
            LogUtil.e(TAG, "connect failed: " + e);
            retry();
        }
    }

    private void close() {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "close: " + e);
        }
        // Cleared even if disconnect or close threw, so the next connect starts from a new client.
        client = null;
    }

    private void retry() {
        if (!stopped) {
            // Scheduled on the same executor, so a retry never runs alongside another connect.
            executor.schedule(new Runnable() {
                public void run() {
                    connect();
                }
            }, RETRY_SECONDS, TimeUnit.SECONDS);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogUtil.e(TAG, "connection lost: " + cause);
        // setPackage limits delivery to receivers in this app.
        sendBroadcast(new Intent(ACTION_MQTT_DISCONNECTED).setPackage(getPackageName()));
        retry();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // A local copy, so a setup call during the loop cannot swap the list mid-iteration.
        List<MQTTMessageProcessor> list = processors;
        if (list != null) {
            for (MQTTMessageProcessor p : list) {
                p.process(topic, message.getPayload(), message.getQos(), message.isRetained());
            }
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void onDestroy() {
        // Set before close is queued, so a retry that fires afterwards returns at once instead of
        // reconnecting.
        stopped = true;
        executor.execute(new Runnable() {
            public void run() {
                close();
            }
        });
        // shutdown still runs the queued close but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
