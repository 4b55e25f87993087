package com.pelsania.hanzi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelsania.hanzi.Review23;
import com.pelsania.hanzi.Review45;
import com.pelsania.hanzi.SoundPlayer;
import com.pelsania.hanzi.common.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a jigsaw puzzle.
 */
public abstract class JigsawView extends View {
	/**
	 * Picture shown once the puzzle is solved. State 3 sets it back to null after drawing it, so
	 * the picture and sound appear once per puzzle until setPuzzle or reset supplies a new one.
	 */
	private Bitmap image;

	private List pieces;
	/**
	 * Package-visible so JigsawPiece.draw can tell whether a drag is in progress. Null means no
	 * piece is being dragged.
	 */
	JigsawPiece selected;
	private String character = "亮";

	private final int gridSize = 2;
	private float pieceWidth;
	private float pieceHeight;

	private float textSize;
	private Paint textPaint;
	private Bitmap textBitmap;

	private Paint boardPaint;
	private Bitmap boardBitmap;
	private float boardOriginX;
	private float boardOriginY;
	private float boardWidth;
	private float boardHeight;

	private Paint bitmapPaint;
	private Context context;

	private int viewSize;

	/**
	 * Game phase. 1 deals out the pieces, 2 is play, 5 draws the whole character, 3 shows the
	 * picture and plays the sound, 4 waits and restarts. The cycle runs 1, 2, 5, 3, 4, then back
	 * to 1.
	 */
	private int state = 1;

	/**
	 * Number of deal-out passes so far. Piece i is drawn only once frame > i.
	 */
	private int frame = 0;

	/**
	 * Construct a jigsaw puzzle view.
	 *
	 * @param context
	 *            The context for the puzzle.
	 * @param attrs
	 *            The layout attributes for the puzzle.
	 */
	public JigsawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// The view is a square sized to the screen width.
		viewSize = getResources().getDisplayMetrics().widthPixels;

		setLayoutParams(new ViewGroup.LayoutParams(viewSize, viewSize));

		// calculate board metrics
		boardWidth = viewSize * 0.7f;
		boardHeight = boardWidth;
		// Centres the board, which is 70% of the view. For a 1080 px view: board 756, origin 162,
		// piece 378.
		boardOriginX = (viewSize - boardWidth) / 2;
		boardOriginY = boardOriginX;

		pieceWidth = boardWidth / gridSize;
		pieceHeight = pieceWidth;

		bitmapPaint = new Paint();

		// Create the board bitmap
		boardBitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_8888);
		boardPaint = new Paint();
		boardPaint.setColor(Color.WHITE);

		Canvas c = new Canvas(boardBitmap);

		c.drawRect(boardOriginX, boardOriginY, boardOriginX + boardWidth,
				boardOriginY + boardHeight, boardPaint);

		// 轮廓
		float x = boardOriginX;
		float y = boardOriginY;
		float s = boardWidth;

		// Integer division happens before the float conversion. For example, 1080 gives 10.
		float w = viewSize / 100;

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		p.setColor(Color.RED);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(w);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setStrokeCap(Paint.Cap.ROUND);

		// Inset by half the stroke width so the whole stroke lies inside the board.
		c.drawRect(x + w / 2, y + w / 2, x + s - w / 2, y + s - w / 2, p);

		// 田字格
		Paint p2 = new Paint(p);
		p2.setPathEffect(new DashPathEffect(new float[] { s / 32,
				s / 32 }, 1));
		Path pt1 = new Path();
		pt1.moveTo(x + s / 2, y + w);
		pt1.lineTo(x + s / 2, y + s - w);
		c.drawPath(pt1, p2);
		Path pt2 = new Path();
		pt2.moveTo(x + w, y + s / 2);
		pt2.lineTo(x + s - w, y + s / 2);
		c.drawPath(pt2, p2);

		setBackgroundDrawable(new BitmapDrawable(boardBitmap));

		// Create the text paint
		textPaint = new Paint();
		textPaint.setAntiAlias(true);

		textPaint.setTypeface(AppConfig.kaitiTypeface);

		textSize = boardHeight * 0.9f;
		textPaint.setTextSize(textSize);

		textPaint.setColor(Color.BLACK);

		// Builds pieces for the default character so onDraw has textBitmap and pieces before any
		// puzzle is set.
		buildPieces(character);
	}

	/**
	 * When the game has been solved.
	 */
	public abstract void onSolved();

	/**
	 * Set the puzzle.
	 *
	 * @param character
	 *            The character to build the puzzle from.
	 * @param image
	 *            The picture shown once the puzzle is solved.
	 */
	public final void setPuzzle(String character, Bitmap image) {
		// Only stores the values. The pieces show the new character after the next buildPieces,
		// from reset or the restart in state 4.
		this.character = character;
		this.image = image;
	}

	public final void reset(String character, Bitmap image) {
		// Set the puzzle
		this.image = image;
		this.character = character;

		// Reset the game play
		state = 1;
		buildPieces(character);
		// Update the view
		invalidate();
	}

	/**
	 * Draw the view.
	 *
	 * @param canvas
	 *            A canvas to draw into.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		switch (state) {
		// Deal out the pieces
		case 1:
			long passStart = System.currentTimeMillis();
			// Draw the text
			canvas.drawBitmap(textBitmap, boardOriginY, boardOriginX,
					bitmapPaint);

			float m = viewSize * 0.05f;// 边框的宽
			// Places the far pieces so their outer edge is m from the view edge. For 1080: m 54, n
			// = 1080 - 54 - 378 = 648.
			float n = viewSize - m - pieceWidth;// 另外两图片的坐标

			// Draw the pieces
			int i = 0;

			// The list order was shuffled in buildPieces, so each piece lands in a random corner.
			for (Iterator itr = pieces.iterator(); itr.hasNext();) {
				JigsawPiece piece = (JigsawPiece) itr.next();
				switch (i) {
				case 0:
					piece.setX(m);
					piece.setY(m);
					break;
				case 1:
					piece.setX(n);
					piece.setY(m);
					break;
				case 2:
					piece.setX(m);
					piece.setY(n);
					break;
				case 3:
					piece.setX(n);
					piece.setY(n);
					break;
				}
				if (i < frame) {
					piece.draw(canvas, bitmapPaint);
				}
				i++;
			}
			long passEnd = System.currentTimeMillis();
			// Frames 0 to 5 give six passes before play starts. Each pass is padded to at least
			// 500 ms by a delayed redraw.
			if (frame > 4) {
				state = 2;
				frame = 0;
			} else {
				frame++;

				if ((passEnd - passStart) < 500) {
					postInvalidateDelayed(500 - (passEnd - passStart));
					break;
				}
			}
			invalidate();
			break;
		case 2:
			// Draw the pieces
			for (Iterator itr = pieces.iterator(); itr.hasNext();) {

				JigsawPiece piece = (JigsawPiece) itr.next();

				piece.draw(canvas, bitmapPaint);

			}
			// Check if the puzzle has been solved
			boolean solved = true;
			for (Iterator itr = pieces.iterator(); itr.hasNext();) {
				JigsawPiece piece = (JigsawPiece) itr.next();
				// placed is set inside JigsawPiece.draw, so this check must follow the draw loop
				// above.
				if (!piece.placed) {
					solved = false;
				}
			}
			if (solved) {
				state = 5;
				invalidate();
			}
			break;

		case 3:
			// Show the picture and play the sound, 1.8 s after state 5 drew the character
			if (image != null) {
				final Matrix scaleMatrix = new Matrix();
				// Scales both axes independently to 96% of the board width, so aspect is not kept.
				// For a 756 board the result is 725.76 square.
				scaleMatrix.postScale(boardWidth * 0.96f / (float) image.getWidth(), boardWidth * 0.96f
						/ (float) image.getHeight());
				image = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), scaleMatrix, true);
				Paint p3 = new Paint();
				p3.setColor(Color.rgb(255, 153, 0));
				canvas.drawRoundRect(new RectF(boardOriginX * 0.9f, boardOriginY * 0.9f, (boardOriginX + boardWidth) * 1.02f,
						(boardOriginY + boardHeight) * 1.02f), 10f, 10f, p3);
				canvas.drawBitmap(image, (viewSize - image.getWidth()) / 2.0f,
						(viewSize - image.getHeight()) / 2.0f, bitmapPaint);
				
				image = null;
				SoundPlayer.playVoice(character,context);
			}

			state = 4;
			// For these two index combinations onSolved runs at once and no redraw is requested,
			// so state 4's wait and rebuild do not run.
			if ((Review23.levelIndex==9&&Review23.questionIndex==3)||(Review45.unit==39&&Review45.item==5)) {
				onSolved();
			}else{
				postInvalidateDelayed(2900);
			}
			
			break;
		case 4:
			// After the 2.9 s pause, reports the solve, rebuilds from the current character and
			// restarts the deal-out.
			onSolved();
			buildPieces(character);
			state = 1;
			invalidate();
			break;
		case 5:
			// Draw the whole character over the solved puzzle
			Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();// 获取字体高度和一些相关信息
			float baseline = boardOriginX + boardWidth / 2 + textSize / 2
					- fontMetrics.bottom + fontMetrics.ascent - fontMetrics.top;
			// For a 756 board the text starts at x = 201.6.
			float textX = boardHeight / 3.75f;
			canvas.drawText(character, textX, baseline, textPaint);

			state = 3;
			postInvalidateDelayed(1800);
			break;
		}
	}

	/**
	 * textBitmap and target are rendered separately. Each piece's home is its cell offset plus the
	 * board origin.
	 */
	private void buildPieces(String character) {
		// Create the text bitmap
		textBitmap = renderText(character);

		// This is used for drawing each piece
		Bitmap target = renderText(character);

		// List of pieces to be drawn
		pieces = new ArrayList();

		Paint p1 = new Paint();
		p1.setColor(Color.WHITE);
		p1.setAlpha(210);
		for (int x = 0; x < gridSize; x++) {
			for (int y = 0; y < gridSize; y++) {

				Bitmap piece = Bitmap.createBitmap((int) pieceWidth, (int) pieceHeight,
						Bitmap.Config.ARGB_4444);

				Canvas c = new Canvas(piece);
				c.drawRect(0, 0, pieceWidth, pieceHeight, p1);

				// Crops this cell from the rendered character onto the translucent white backing.
				// The piece is then inserted at a random index from 0 to size, which shuffles the
				// list.
				c.drawBitmap(Bitmap.createBitmap(target, (int) (x
						* pieceWidth), (int) (y * pieceHeight), (int) pieceWidth, (int) pieceHeight),
						0.0f, 0.0f, bitmapPaint);
				
				// Create the piece
				pieces.add((int) ((pieces.size() + 1) * Math.random()),
						new JigsawPiece(this, x * pieceWidth, y * pieceHeight,
								x * pieceWidth + boardOriginX, y * pieceHeight
										+ boardOriginY, piece));
			}
		}
	}

	private float touchStartX;

	private float touchStartY;

	/**
	 * Handle a touch event.
	 *
	 * @param event
	 *            A motion event to classify.
	 * @return True if the event was handled, false otherwise.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Get the location of the event
		if (2 == state) {
			final float x = event.getX();
			final float y = event.getY();

			// Test for a touch down event
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The first unplaced piece under the finger wins. Placed pieces can no longer be
				// picked up.
				for (Iterator itr = pieces.iterator(); itr.hasNext();) {
					JigsawPiece piece = (JigsawPiece) itr.next();
					if (!piece.placed) {
						if (x > piece.x && x < piece.x + pieceWidth && y > piece.y
								&& y < piece.y + pieceHeight) {
							this.selected = piece;
							touchStartX = x;
							touchStartY = y;
							break;
						}
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (selected != null) {
					float mx = selected.x + x - touchStartX;
					float my = selected.y + y - touchStartY;
					// A move that would leave the view is ignored entirely, including the start
					// point. The next move is then measured from the last accepted position.
					if (mx > 0
							&& mx < viewSize - selected.image.getWidth()
							&& my > 0
							&& my < viewSize - selected.image.getHeight()) {
						selected.setX(mx);
						selected.setY(my);
						touchStartX = x;
						touchStartY = y;
					}
				}
			}

			// Test for a touch up event
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Clearing the selection lets JigsawPiece.draw snap dropped pieces home.
				selected = null;
			}
			invalidate();
		}
		// Always consumes the event so the rest of the gesture is still delivered outside play.
		return true;
	}

	private Bitmap renderText(String content) {
		textPaint.setColor(Color.BLACK);

		Bitmap bg = Bitmap.createBitmap((int) boardWidth, (int) boardHeight, Bitmap.Config.ARGB_4444);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();// 获取字体高度和一些相关信息
		Canvas canvas = new Canvas(bg);
		// Centres the glyph horizontally. For a 756 board: (756 - 680.4) / 2 = 37.8.
		float x = 0 + (boardHeight - textSize)/2;
		float y = boardHeight - fontMetrics.bottom + fontMetrics.ascent
				- fontMetrics.top-(boardHeight - textSize)/2;
		canvas.drawText(content, x, y, textPaint);
		System.out.println("1xx:" + x);
		System.out.println("1yy:" + y);
		return bg;
	}
}
