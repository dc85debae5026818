package com.sylavio.fragments;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** The panel over a fragment's BALayout that is handed to the B4A class's oncreateview event. */
@BA.Hide
public class My_PanelWrapper extends PanelWrapper {
}
