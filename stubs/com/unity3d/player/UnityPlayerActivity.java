/*
 * Stand-in for the Unity engine's host activity (the engine is not rebuilt here): a plain activity.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
