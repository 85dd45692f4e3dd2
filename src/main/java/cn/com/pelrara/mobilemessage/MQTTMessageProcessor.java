/*
 * PushService passes each message to every registered processor and ignores the returned value.
 */
package cn.com.pelrara.mobilemessage;

/**
 * 处理一条MQTT消息
 */
public interface MQTTMessageProcessor {
    boolean process(String topic, byte[] data, int qos, boolean retained);
}
