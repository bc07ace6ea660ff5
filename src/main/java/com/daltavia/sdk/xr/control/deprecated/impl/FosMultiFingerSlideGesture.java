/*
 * Turns a stream of touch events into two- and three-finger slide notifications for a listener.
 * onTouchEvent averages the pointer positions into a focus point. While fingers move, it reports
 * each step through notifyMultiFingerSlideProcess. When a finger lifts from a two- or three-finger
 * touch, it averages the per-pointer velocities and hands them to notifyMultiFingerSlideAction,
 * which picks a left, right, up or down slide. Both notify methods clamp the end point to the
 * panel size read from fosPanelController. Events must arrive in stream order, because
 * ACTION_POINTER_DOWN stores the start events that later moves and lifts read.
 */
package com.daltavia.sdk.xr.control.deprecated.impl;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction;
import com.daltavia.sdk.xr.control.listener.OnFosTouchGestureListener;

public class FosMultiFingerSlideGesture {

	private final String TAG = "FosMultiFingerSlide";

	private OnFosTouchGestureListener mGestureListener;

	/**
	 * Passed unchanged as the first argument of every listener call.
	 */
	boolean fosActor;

	FosDefaultTouchViewListener fosPanelController;

	/**
	 * Compared against the absolute average velocity, which is in pixels per second because the
	 * tracker is computed with units of 1000.
	 */
	private int minVelocity = 50;
	private int minDistance = 30;

	private float mLastFocusX;
	private float mLastFocusY;

	private float mDownFocusX;
	private float mDownFocusY;

	/**
	 * Copy of the event at which the second or third finger landed, used as the start point when a
	 * lift is classified; cleared on ACTION_UP.
	 */
	private MotionEvent mLastEvent;
	/**
	 * Start point for progress reports; refreshed when fingers land and when a lift still leaves
	 * two or three down.
	 */
	private MotionEvent mStartMultiEvent;

	private VelocityTracker mVelocityTracker;

	private int mMinimumFlingVelocity;
	/**
	 * Caps the velocities computed on finger lift.
	 */
	private int mMaximumFlingVelocity;

	public FosMultiFingerSlideGesture(Context context, OnFosTouchGestureListener mGestureListener,
			boolean fosActor, FosDefaultTouchViewListener fosPanelController) {
		this.mGestureListener = mGestureListener;

		ViewConfiguration configuration = ViewConfiguration.get(context);

		this.mMinimumFlingVelocity = configuration
				.getScaledMinimumFlingVelocity();
		this.mMaximumFlingVelocity = configuration
				.getScaledMaximumFlingVelocity();

		this.fosActor = fosActor;
		this.fosPanelController = fosPanelController;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// Created lazily and released on ACTION_UP, so every event of one gesture feeds the same
		// tracker.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);

		boolean handled = false;
		int pCount = ev.getPointerCount();

		float sumX = 0;
		float sumY = 0;

		float focusY = 0;
		float focusX = 0;

		// The focus point is only tracked for two- and three-finger touches
		if (pCount == 2 || pCount == 3) {
			// Average of all pointer positions, e.g. fingers at x 100 and 300 give focusX 200; for
			// any other count the focus stays 0.
			for (int i = 0; i < pCount; i++) {
				sumX += ev.getX(i);
				sumY += ev.getY(i);
			}

			focusX = sumX / pCount;
			focusY = sumY / pCount;
		}

		final int action = ev.getAction();

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			Log.d("FosMultiFingerSlide", "MotionEvent.ACTION_MOVE pCount:"
					+ pCount);

			if (pCount == 2 || pCount == 3) {
				// Last minus current, so fingers moving right by 10 px give scrollX = -10; the
				// step is reported only if either axis moved at least 1 px, but the last focus is
				// updated regardless.
				final float scrollX = mLastFocusX - focusX;
				final float scrollY = mLastFocusY - focusY;

				if ((Math.abs(scrollX) >= 1 || Math.abs(scrollY) >= 1)) {
					notifyMultiFingerSlideProcess(mStartMultiEvent, ev,
							scrollX, scrollY);
				}

				mLastFocusX = focusX;
				mLastFocusY = focusY;
				handled = true;
			}
			break;

		case MotionEvent.ACTION_DOWN:
			// With one pointer the focus above stays 0, so the stored focus is reset to 0 until a
			// second finger lands.
			mLastFocusX = focusX;
			mDownFocusX = focusX;
			mLastFocusY = focusY;
			mDownFocusY = focusY;

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			if (pCount == 2 || pCount == 3) {

				mLastFocusX = focusX;
				mDownFocusX = focusX;
				mLastFocusY = focusY;
				mDownFocusY = focusY;

				// Copies are kept because the framework may reuse the event object it passes in;
				// both notify methods read these copies later.
				mStartMultiEvent = MotionEvent.obtain(ev);
				mLastEvent = MotionEvent.obtain(ev);
			}

			handled = true;
			break;

		case MotionEvent.ACTION_POINTER_UP:

			Log.d("FosMultiFingerSlide", "ACTION_POINTER_UP_"
					+ ev.getActionIndex() + " ,onTouchEvent pCount:"
					+ ev.getPointerCount());

			// Number of pointers remaining after this one goes up
			pCount--;

			if (pCount == 2 || pCount == 3) {

				mLastFocusX = focusX;
				mDownFocusX = focusX;
				mLastFocusY = focusY;
				mDownFocusY = focusY;

				mStartMultiEvent = MotionEvent.obtain(ev);

			}

			// pCount + 1 is the count before the lift, so only a touch that had two or three
			// fingers produces a slide action.
			if (pCount + 1 == 2 || pCount + 1 == 3) {
				final VelocityTracker velocityTracker = mVelocityTracker;
				velocityTracker.computeCurrentVelocity(1000,
						mMaximumFlingVelocity);

				float sumVecX = 0;
				float sumVecY = 0;

				// The lifting pointer is summed first, and the loop skips its index so that each
				// pointer is counted once; e.g. x velocities of 400 and 200 give vXAvg 300.
				int pId = ev.getPointerId(ev.getActionIndex());

				float vX = velocityTracker.getXVelocity(pId);
				float vY = velocityTracker.getYVelocity(pId);

				sumVecX += vX;
				sumVecY += vY;

				for (int i = 0; i < pCount + 1; i++) {

					if (i != ev.getActionIndex()) {
						int pointId = ev.getPointerId(i);

						vX = velocityTracker.getXVelocity(pointId);
						vY = velocityTracker.getYVelocity(pointId);

						sumVecX += vX;
						sumVecY += vY;
					}
				}

				float vXAvg = sumVecX / (pCount + 1);
				float vYAvg = sumVecY / (pCount + 1);

				// Reset so that the next lift measures only movement after this one.
				velocityTracker.clear();

				// Start is the pointer-down copy and end is this event, which still contains the
				// lifting finger.
				if (notifyMultiFingerSlideAction(mLastEvent, ev, vXAvg,
						vYAvg)) {
					handled = true;
				}
			}

			break;

		case MotionEvent.ACTION_CANCEL:
			Log.d("FosMultiFingerSlide", "MotionEvent.ACTION_CANCEL pCount:"
					+ pCount);
			break;

		case MotionEvent.ACTION_UP:
			// Releases the tracker at the end of the gesture, so the next gesture obtains a new
			// one.
			if (mVelocityTracker != null) {
				mVelocityTracker.recycle();
				mVelocityTracker = null;
			}

			if (mLastEvent != null) {
				mLastEvent = null;
			}

			break;
		}
		return handled;
	}

	/**
	 * Averages both events into integer points; each += casts back to int, so a fraction is
	 * dropped after every addition, e.g. x 101.6 and 200.9 sum to 301 and average to 150.
	 */
	boolean notifyMultiFingerSlideProcess(MotionEvent ev1, MotionEvent ev2,
			float fX, float fY) {

		int sumStartX = 0;
		int sumStartY = 0;

		int startX = 0;
		int startY = 0;

		int sumEndX = 0;
		int sumEndY = 0;

		int endX = 0;
		int endY = 0;

		int pCount = ev1.getPointerCount();
		for (int i = 0; i < pCount; i++) {
			sumStartX += ev1.getX(i);
			sumStartY += ev1.getY(i);
		}
		startX = sumStartX / pCount;
		startY = sumStartY / pCount;

		int pCount2 = ev2.getPointerCount();

		for (int i = 0; i < pCount2; i++) {
			sumEndX += ev2.getX(i);
			sumEndY += ev2.getY(i);
		}
		endX = sumEndX / pCount2;
		endY = sumEndY / pCount2;

		// Clamp the end point to the touch panel bounds
		endX = endX > 0 ? endX : 0;
		endX = endX < fosPanelController.getFosTouchPanelWidth() ? endX
				: fosPanelController.getFosTouchPanelWidth();
		
		endY = endY > 0 ? endY : 0;
		endY = endY < fosPanelController.getFosTouchPanelHeight() ? endY
				: fosPanelController.getFosTouchPanelHeight();
		
		// The move type follows the current pointer count; any other count returns false without
		// calling the listener.
		if (pCount2 == 2) {
			return mGestureListener.multiFingerSlideProcess(fosActor,
					FosGestureSlideAction.DOUBLE_FINGER_MOVE, startX, startY,
					 endX, endY, fX, fY);
		} else if (pCount2 == 3) {
			return mGestureListener.multiFingerSlideProcess(fosActor,
					FosGestureSlideAction.THREE_FINGER_MOVE, startX, startY,
					 endX, endY, fX, fY);
		}

		return false;
	}

	/**
	 * Classifies the slide from the start and end centroids and the averaged velocity; the first
	 * matching direction is reported and returns the listener's result.
	 */
	boolean notifyMultiFingerSlideAction(MotionEvent ev1, MotionEvent ev2,
			float velocityX, float velocityY) {

		int sumStartX = 0;
		int sumStartY = 0;

		int startX = 0;
		int startY = 0;

		int sumEndX = 0;
		int sumEndY = 0;

		int endX = 0;
		int endY = 0;

		int pCount = ev1.getPointerCount();
		for (int i = 0; i < pCount; i++) {
			sumStartX += ev1.getX(i);
			sumStartY += ev1.getY(i);
		}
		startX = sumStartX / pCount;
		startY = sumStartY / pCount;

		int pCount2 = ev2.getPointerCount();

		for (int i = 0; i < pCount2; i++) {
			sumEndX += ev2.getX(i);
			sumEndY += ev2.getY(i);
		}
		endX = sumEndX / pCount2;
		endY = sumEndY / pCount2;
		
		// Clamp the end point to the touch panel bounds
		endX = endX > 0 ? endX : 0;
		
		endX = endX < fosPanelController.getFosTouchPanelWidth() ? endX
				: fosPanelController.getFosTouchPanelWidth();
		
		endY = endY > 0 ? endY : 0;
		endY = endY < fosPanelController.getFosTouchPanelHeight() ? endY
				: fosPanelController.getFosTouchPanelHeight();

		Log.d("FosMultiFingerSlide", "notifyMultiFingerSlideAction111 startX:"
				+ startX + " startY:" + startY + " endX: " + endX + " endY: "
				+ endY + " velocityX:" + velocityX + " velocityY: "
				+ velocityY + " pCount: " + pCount2);

		// When both distances are equal, neither flag is set and no slide matches; e.g. start
		// (500,400) and end (300,420) give 200 > 20, so the move is horizontal and to the left.
		boolean isHorizontalMove = Math.abs(startX - endX) > Math.abs(startY - endY);
		boolean isVerticalMove = Math.abs(startY - endY) > Math.abs(startX - endX);

		// Two-finger slides in any direction need more than minVelocity along the axis of
		// movement.
		if (pCount2 == 2) {
			if ((startX - endX) > 0 && isHorizontalMove
					&& Math.abs(velocityX) > minVelocity) {
				Log.d("FosMultiFingerSlide",
						"DOUBLE_FINGER_LEFT_SLIDE startX - endX = "
								+ (startX - endX));
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.DOUBLE_FINGER_LEFT_SLIDE,
						startX, startY, endX, endY);
			} else if ((startX - endX) < 0 && isHorizontalMove
					&& Math.abs(velocityX) > minVelocity) {
				Log.d("FosMultiFingerSlide",
						"DOUBLE_FINGER_RIGHT_SLIDE startX - endX = "
								+ (startX - endX));
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.DOUBLE_FINGER_RIGHT_SLIDE,
						startX, startY, endX, endY);
			} else if ((startY - endY) > 0 && isVerticalMove
					&& Math.abs(velocityY) > minVelocity) {
				Log.d("FosMultiFingerSlide",
						"DOUBLE_FINGER_UP_SLIDE and y.distance:"
								+ Math.abs(endY - startY));
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.DOUBLE_FINGER_UP_SLIDE, startX,
						startY, endX, endY);
			} else if ((startY - endY) < 0 && isVerticalMove
					&& Math.abs(velocityY) > minVelocity) {
				Log.d("FosMultiFingerSlide", "DOUBLE_FINGER_DOWN_SLIDE  ");
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.DOUBLE_FINGER_DOWN_SLIDE,
						startX, startY, endX, endY);
			}
		}

		// Three-finger horizontal slides ignore velocity, while vertical ones require more than
		// minVelocity.
		if (pCount2 == 3) {
			if ((startX - endX) > 0 && isHorizontalMove) {
				Log.d("FosMultiFingerSlide",
						"THREE_FINGER_LEFT_SLIDE startX - endX = "
								+ (startX - endX));
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.THREE_FINGER_LEFT_SLIDE,
						startX, startY, endX, endY);
			} else if ((startX - endX) < 0 && isHorizontalMove) {
				Log.d("FosMultiFingerSlide", "THREE_FINGER_RIGHT_SLIDE");
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.THREE_FINGER_RIGHT_SLIDE,
						startX, startY, endX, endY);
			} else if ((startY - endY) > 0 && Math.abs(velocityY) > minVelocity
					&& isVerticalMove) {
				Log.d("FosMultiFingerSlide", "THREE_FINGER_UP_SLIDE");
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.THREE_FINGER_UP_SLIDE, startX,
						startY, endX, endY);
			} else if ((startY - endY) < 0
					&& Math.abs(velocityY) > minVelocity && isVerticalMove) {
				Log.d("FosMultiFingerSlide", "THREE_FINGER_DOWN_SLIDE");
				return mGestureListener.multiFingerSlideAction(fosActor,
						FosGestureSlideAction.THREE_FINGER_DOWN_SLIDE,
						startX, startY, endX, endY);
			}
		}

		// No match returns false, so onTouchEvent leaves handled unchanged for this lift.
		return false;
	}

}
