// Stand-in for cn.jpush.im.android.api.model.DeviceInfo (JMessage, not served by the registry):
// a device the user is logged in on (the in-process store knows only this one).
package cn.jpush.im.android.api.model;

public class DeviceInfo {
}
