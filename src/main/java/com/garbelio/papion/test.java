/*
 * B4A module "test": nothing in the first commit opens it; main_2 only initialises its process globals and
 * checks whether it is the visible screen.
 */
package com.garbelio.papion;

public class test {
	public static test mostCurrent;
/**
 * Returns an empty string; this module has no process globals to reset.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
