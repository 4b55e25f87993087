package com.pelsania.hanzi.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * This class represents a piece of the jigsaw puzzle.
 */
public final class JigsawPiece {

	/**
	 * Package-visible. JigsawView reads its size for drag bounds.
	 */
	Bitmap image;
	final JigsawView board;
	public float x, y;
	private float homeX, homeY;
	/**
	 * Once true it is never cleared. setX and setY then pin the piece to its home.
	 */
	public boolean placed;

	/**
	 * Construct a puzzle piece.
	 *
	 * @param board
	 *            A reference to the board that this piece belongs to.
	 * @param x
	 *            The current x position.
	 * @param y
	 *            The current y position.
	 * @param homeX
	 *            The destination x position.
	 * @param homeY
	 *            The destination y position.
	 * @param image
	 *            The image for this piece.
	 */
	public JigsawPiece(JigsawView board, float x, float y, float homeX,
			float homeY, Bitmap image) {
		this.board = board;
		this.x = x;
		this.y = y;
		this.homeX = homeX;
		this.homeY = homeY;
		this.image = image;

		placed = false;
	}

	/**
	 * Set the x position.
	 *
	 * @param x
	 *            The new x position.
	 */
	public final void setX(float x) {
		if (this.placed) {
			this.x = homeX;
		} else {
			this.x = x;
		}
	}

	/**
	 * Set the y position.
	 *
	 * @param y
	 *            The new y position.
	 */
	public final void setY(float y) {
		if (this.placed) {
			this.y = homeY;
		} else {
			this.y = y;
		}

	}

	/**
	 * Draw the jigsaw piece.
	 *
	 * @param c
	 *            A canvas to draw into.
	 * @param b
	 *            A drawing paint.
	 */
	public final void draw(Canvas c, Paint b) {
		// Snapping happens only when no piece is being dragged. It needs both axes strictly within
		// 30 px of home; for home 162, x must lie between 132 and 192.
		if (board.selected == null) {
			// If the piece has been dropped by the user then reattach it
			if (x > this.homeX - 30 && x < this.homeX + 30 && y > this.homeY - 30
					&& y < this.homeY + 30) {
				placed = true;
				x = this.homeX;
				y = this.homeY;
			}
		}
		// Draw the piece
		c.drawBitmap(image, x, y, b);
	}
}
