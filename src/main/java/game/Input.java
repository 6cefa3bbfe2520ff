/*
 * Keeps mouse and keyboard state in static fields that event handlers write and game code reads.
 * keySet maps a few AWT key codes to slots in keyState, and isPressed reports a slot only on the
 * update where it changed from up to down by comparing against prevKeyState. updateKeys takes that
 * snapshot, so it has to run once per update for isPressed to see fresh edges. Mouse coordinates
 * are stored as absolute points and the frame's origin is subtracted only in the getters.
 */
package game;

import java.awt.Point;
import java.awt.event.KeyEvent;

public class Input {
	public static boolean mousePress = false;
	public static boolean mouseClicked = false;
	public static int mouseX;
	public static int mouseY;
	public static int frameX;
	public static int frameY;
	public static int wheelScroll;

	/**
	 * One slot per tracked key, indexed by the constants below; all of them lie in 0..15, so 16
	 * slots cover them.
	 */
	public static boolean[] keyState = new boolean[16];
	/**
	 * Snapshot of keyState from the last updateKeys call, used only by isPressed.
	 */
	public static boolean[] prevKeyState = new boolean[16];

	public static int W = 0;
	public static int A = 1;
	public static int S = 2;
	public static int D = 3;
	public static int I = 4;
	public static int R = 6;
	public static int Q = 12;
	public static int One = 7;
	public static int Two = 8;
	public static int Three = 9;
	public static int Four = 10;
	public static int Five = 11;
	public static int Six = 14;
	public static int Seven = 15;
	public static int cntrl = 13;

	public static int ESC = 5;

	public static boolean mousePressed() {
		return mousePress;
	}

	public static boolean scrolling() {
		if (wheelScroll != 0)
			return true;
		return false;
	}

	public static boolean mouseClicked() {
		return mouseClicked;
	}

	public static void setMousePress(boolean b) {
		mousePress = b;
	}

	public static void setMouseClick(boolean b) {
		mouseClicked = b;
	}

	/**
	 * Example: mouse at (400, 300) with the frame at (100, 50) gives (300, 250) relative to the
	 * frame.
	 */
	public static int getMouseX() {
		return mouseX - frameX;
	}

	public static int getMouseY() {
		return mouseY - frameY;
	}

	public static void setMouseCoord(Point p) {
		mouseX = p.x;
		mouseY = p.y;
	}

	public static void setFrameLoc(Point p) {
		frameX = p.x;
		frameY = p.y;
	}

	/**
	 * b is true for a key going down and false for it going up; key codes not listed here change
	 * nothing.
	 */
	public static void keySet(int i, boolean b) {
		if (i == KeyEvent.VK_W) {
			keyState[W] = b;
		} else if (i == KeyEvent.VK_A) {
			keyState[A] = b;
		} else if (i == KeyEvent.VK_S) {
			keyState[S] = b;
		} else if (i == KeyEvent.VK_D) {
			keyState[D] = b;
		} else if (i == KeyEvent.VK_I) {
			keyState[I] = b;
		} else if (i == KeyEvent.VK_ESCAPE) {
			keyState[ESC] = b;
		} else if (i == KeyEvent.VK_R) {
			keyState[R] = b;
		} else if (i == KeyEvent.VK_Q) {
			keyState[Q] = b;
		} else if (i == KeyEvent.VK_1) {
			keyState[One] = b;
		} else if (i == KeyEvent.VK_2) {
			keyState[Two] = b;
		} else if (i == KeyEvent.VK_3) {
			keyState[Three] = b;
		} else if (i == KeyEvent.VK_4) {
			keyState[Four] = b;
		} else if (i == KeyEvent.VK_5) {
			keyState[Five] = b;
		} else if (i == KeyEvent.VK_6) {
			keyState[Six] = b;
		} else if (i == KeyEvent.VK_7) {
			keyState[Seven] = b;
		} else if (i == KeyEvent.VK_CONTROL) {
			keyState[cntrl] = b;
		}
	}

	/**
	 * Example: a key held over three updates, with updateKeys after each, gives true, false,
	 * false. key must be 0..15 or the array access throws.
	 */
	public static boolean isPressed(int key) {
		if (keyState[key] && !prevKeyState[key]) {
			return true;
		}
		return false;
	}

	/**
	 * Copies all 16 slots, so any key event arriving between this call and the next isPressed
	 * check is the only one that check can see as a new press.
	 */
	public static void updateKeys() {
		for (int i = 0; i < 16; i++) {
			prevKeyState[i] = keyState[i];
		}
	}
}
