// Stand-in for SMSSDK's EventHandler (not served): receives the answers of the SMS service, off the main thread.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
