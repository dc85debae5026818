{"views": [
  {"name": "simpleexoplayerview1", "class": "anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper",
   "event": "simpleexoplayerview1", "left": 0, "top": 0, "width": 320, "height": 480}
]}
