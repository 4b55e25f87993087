package com.pelsania.hanzi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.pelsania.hanzi.common.AppConfig;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class represents a drawing view.
 */
public final class HandwriteView extends View {
	// Modes
	private static final int SOLVE_1 = 1;

	/**
	 * One-shot mode. The next onDraw clears the strokes and switches to SOLVE_1.
	 */
	private static final int WRITE_1 = 0;

	// Offsets
	private final int offsetY = 1;

	private final int offsetX = 0;

	// The string to write
	private String character = "亮";

	// Size information
	private float cellSize, left, top, viewHeight;

	float textSize;

	// The current mode
	private int mode = SOLVE_1;

	// The drawing paints and bitmap
	private Paint textPaint, strokePaint;

	// The current path
	private Path currentPath;

	// The strokes
	private ArrayList strokes;

	/**
	 * Create a new drawing view.
	 * 
	 * @param context
	 *            The calling context.
	 * @param cellSize
	 *            The size of each Hanzi.
	 * @param viewHeight
	 *            The height of the viewing area.
	 */
	public HandwriteView(Context context, float cellSize, float viewHeight) {
		// Call the super constructor
		super(context, null);
		// Store view parameters
		this.cellSize = cellSize;
		this.top = 0;
		this.left = offsetX;

		this.viewHeight = viewHeight;

		// Set up the text paint
		textSize = cellSize * 0.95f;
		textPaint = new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setAntiAlias(true);
		textPaint
				.setTypeface(AppConfig.kaitiTypeface);


		// Prepare the drawing tools
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		strokePaint.setColor(Color.GREEN);
		strokePaint.setStyle(Paint.Style.STROKE);
		// For example, a 400 px cell gives text 380 and a stroke of about 25.3.
		strokePaint.setStrokeWidth(textSize / 15);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);

		// The strokes array
		strokes = new ArrayList();

		// The background bitmap
		Bitmap bg = Bitmap.createBitmap((int) (left + cellSize),
				(int) (top + viewHeight), Bitmap.Config.ARGB_4444);

		Canvas c2 = new Canvas(bg);

		Paint bgcp = new Paint();
		bgcp.setColor(Color.WHITE);

		c2.drawRect(left, top, left + cellSize, top + cellSize, bgcp);

		float x = left;
		float y = top;
		float s = cellSize;
		float w = cellSize / 100;
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		p.setColor(Color.RED);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(w);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setStrokeCap(Paint.Cap.ROUND);

		c2.drawRect(x + w / 2, y + w / 2, x + s - w / 2, y + s - w / 2, p);

		Paint p2 = new Paint(p);
		p2.setPathEffect(new DashPathEffect(new float[] { s / 32,
				s / 32 }, 1));
		Path pt1 = new Path();
		pt1.moveTo(x + s / 2, y + w);
		pt1.lineTo(x + s / 2, y + s - w);
		c2.drawPath(pt1, p2);
		Path pt2 = new Path();
		pt2.moveTo(x + w, y + s / 2);
		pt2.lineTo(x + s - w, y + s / 2);
		c2.drawPath(pt2, p2);

		// Draw the view and set the background
		invalidate();
		setBackgroundDrawable(new BitmapDrawable(bg)); // 画田子格

	}

	/**
	 * Counts non-zero bytes, not pixels. The buffers allow 4 bytes per pixel plus 100, more than
	 * ARGB_4444 needs. flip limits the copy to the bytes actually written.
	 */
	private static float computeScore(Bitmap hanzi, Bitmap strokeBitmap) {
		float overlapCount = 0;

		ByteBuffer hanziB = ByteBuffer.allocate(hanzi.getWidth()
				* hanzi.getHeight() * 4 + 100);
		hanzi.copyPixelsToBuffer(hanziB);
		hanziB.flip();
		byte[] hanziA = new byte[hanziB.limit()];
		hanziB.get(hanziA);
		hanziB.clear();

		final ByteBuffer strokeB = ByteBuffer.allocate(strokeBitmap.getWidth()
				* strokeBitmap.getHeight() * 4 + 100);
		hanziB.rewind();
		strokeBitmap.copyPixelsToBuffer(strokeB);
		hanziB.position(0);
		strokeB.flip();
		byte[] strokeA = new byte[strokeB.limit()];
		strokeB.get(strokeA);
		strokeB.clear();

		// Overlap is compared only over the shorter array.
		int length = strokeA.length < hanziA.length ? strokeA.length : hanziA.length;
		float strokeCount = 0;
		for (int i = 0; i < strokeA.length; i++) {
			if (strokeA[i] != 0) {
				strokeCount = strokeCount + 1;
			}
		}
		
System.out.println("======获取手绘有色像素点数组个数======="+strokeA.length);

		// Fewer than 10 non-zero stroke bytes gives -10, which getScore shows as a label instead
		// of a number.
		if (strokeCount < 10) {
			return -10;
		}
		// Starts at 1, so the division below never divides by zero.
		float hanziCount = 1;
		for (int i = 0; i < hanziA.length; i++) {
			if (hanziA[i] != 0) {
				hanziCount = hanziCount + 1;
			}

		}
		
		System.out.println("====== 获取原汉字有色像素点数组个数======="+hanziA.length);

		for (int i = 0; i < length; i++) {
			if ((hanziA[i] != 0) && (strokeA[i] != 0)) {
				overlapCount = overlapCount + 1;
			}
		}
		System.out.println("====== 获取交叉部分,及正确部分======="+length);
		
		// Reward overlapping pixels, penalize strokes outside the character
		float score = (overlapCount * 1.65f - (strokeCount - overlapCount) * 0.3f) * 100
				/ hanziCount + 25f;
		// Example: overlap 500, strokes 600, character 1000 gives (825 - 30) * 100 / 1000 + 25 =
		// 104.5, which is replaced by a random 90 to 100. Above 115 becomes 100. Exactly 100 or
		// 115 is left unchanged.
		if (score < 10) {
			score = 0f;
		}

		if (score > 100 && score < 115)
			score = (float) (90 + Math.random() * 10);
		if (score > 115)
			score = 100;

		return score;
	}

	/**
	 * Draw the character and the user's strokes.
	 */
	@Override
	protected final void onDraw(Canvas c) {
		switch (mode) {
		case WRITE_1:
			// Strokes from the previous character are dropped here, on the first draw after
			// setCharacter.
			strokes.clear();
			drawCharacter(character, c);
			mode = SOLVE_1;
			break;
		case SOLVE_1:
			drawCharacter(character, c);
			for (Iterator i = strokes.iterator(); i.hasNext();) {
				Path stroke = (Path) i.next();
				c.drawPath(stroke, strokePaint);
			}
			break;
		}

	}

	/**
	 * Record the user's strokes inside the writing cell.
	 * 
	 * @param e
	 *            A motion event to classify.
	 * @return True if the event was handled, false otherwise.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent e) {
		// Get the location of the event
		if (mode == SOLVE_1) {
			final float x = e.getX();
			final float y = e.getY();

			switch (e.getAction()) {
			// A stroke only starts inside the cell, inset 5 px.
			case MotionEvent.ACTION_DOWN:
				// Test for a touch down event
				if (x > left + 5 && x < cellSize + left - 5 && y > top + 5
						&& y < cellSize + left - 5) {
					// MotionEvent down event
					currentPath = new Path();
					currentPath.moveTo(x, y);
					strokes.add(currentPath);
				} else {
					// Null so that moves after an off-cell touch do not extend the previous
					// stroke.
					currentPath = null;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Test for a touch up event
				currentPath = null;
				break;
			// MotionEvent move event
			case MotionEvent.ACTION_MOVE:
				// Leaving the cell does not end the stroke. Re-entering draws a straight segment
				// from the last inside point.
				if (!(x > left + 5 && x < cellSize + left - 5 && y > top + 5 && y < cellSize
						+ left - 5)) {
					break;
				}
				if (currentPath != null)
					currentPath.lineTo(x, y);
				invalidate();
				break;
			}
		}
		return true;
	}

	public final String getScore() {
		// Both bitmaps share one size and origin, so byte index i refers to the same pixel in
		// each.
		Bitmap hanzi = Bitmap.createBitmap((int) (2 * left + cellSize),
				(int) (2 * top + cellSize), Bitmap.Config.ARGB_4444);
		Bitmap strokeBitmap = Bitmap.createBitmap((int) (2 * left + cellSize),
				(int) (2 * top + cellSize), Bitmap.Config.ARGB_4444);

		Canvas c1 = new Canvas(hanzi);
		drawCharacter(character, c1);

		Canvas c2 = new Canvas(strokeBitmap);
		for (Iterator i = strokes.iterator(); i.hasNext();) {
			Path stroke = (Path) i.next();
			c2.drawPath(stroke, strokePaint);
		}

		int score = (int) computeScore(hanzi, strokeBitmap);
		return score >= 0 ? String.valueOf(score) : "打分";
	}

	public final void setCharacter(String character) {
		// Assign the character and redraw the view
		this.character = character;
		mode = WRITE_1;
		invalidate();
	}

	/**
	 * Draw the character to be written, a private method for painting character
	 * onto the canvas.
	 * 
	 * @param str
	 *            A string to write.
	 * @param c
	 *            The canvas to draw into.
	 */
	private void drawCharacter(String str, Canvas c) {
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();// 获取字体高度和一些相关信息
		float baseline = top + cellSize / 2 + textSize / 2 - fontMetrics.bottom
				+ fontMetrics.ascent - fontMetrics.top;

		// With centre alignment, x is the middle of the cell.
		c.drawText(str, left + cellSize / 2, baseline, textPaint);

	}
}
