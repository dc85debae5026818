/*
 * B4A module "myjsonreceiver": the push-message receiver. It is not started by the app; main_2's splash
 * reads the last message from its statics (a film or serial id to open, by message type "1" or "2").
 */
package com.garbelio.papion;

public class myjsonreceiver {
public static boolean _msg_recive = false;
public static String _msgtype = "";
public static String _id_show = "";
/**
 * Clears the last message, so nothing is pending until the flag is set again.
 */
public static String  _process_globals() throws Exception{
_msg_recive = false;
_msgtype = "";
_id_show = "";
return "";
}
}
