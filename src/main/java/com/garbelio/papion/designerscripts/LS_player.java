/*
 * Lays out the player screen by scaling all views, then stretching the view keyed
 * "simpleexoplayerview1" to fill the full width and height from the top-left corner.
 */
package com.garbelio.papion.designerscripts;

public class LS_player  {

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {

// The rate is set first so that scaleAll on the next line applies it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
(views.get("simpleexoplayerview1")).vw.setLeft((int)(0d));
(views.get("simpleexoplayerview1")).vw.setWidth((int)((width - 0) * 1.0));
(views.get("simpleexoplayerview1")).vw.setTop((int)(0d));
(views.get("simpleexoplayerview1")).vw.setHeight((int)((height - 0) * 1.0));

}
}
