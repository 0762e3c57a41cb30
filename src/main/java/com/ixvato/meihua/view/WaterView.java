/*
 * A custom view that draws two filled, sideways-scrolling wave layers whose surface rises toward a
 * level set by currentProgress out of maxProgress. init starts a Handler loop that invalidates the
 * view every refresh ms. Each onDraw runs drawWaves, which eases currentY toward the target and
 * advances the shared phase offset distance. onMeasure fixes width and height and puts the surface
 * back at the bottom. If the background drawable could be turned into a bitmap, each frame's waves
 * are drawn into a fresh bitmap and then copied onto the canvas. Otherwise they are drawn straight
 * onto the view's canvas.
 */
package com.ixvato.meihua.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class WaterView extends View {

	private int colorDown = Color.parseColor("#35196B");
	private int colorUp = Color.parseColor("#5643AA");
	
	/**
	 * Wave amplitude in px: crests sit this far above currentY and troughs this far below.
	 */
	private int mWaveHeight;// 波纹高度
	/**
	 * A quarter of one wavelength, so a full crest-and-trough cycle spans 4 * mWaveWidth px.
	 */
	private int mWaveWidth;// 波纹宽度
	
	private int width;
	private int height;
	
	private int maxProgress = 100;// 进度最大数值
	private int currentProgress = 80;// 当前进度
	
	private Bitmap newBitmap;
	private Bitmap bgBitmap;
	
	private int mWaveSpeed;
	
	private Paint waterPaint;
	private Paint waterPaint1;
	private Paint bgPaint;
	
	private Paint textPaint;
	
	private Path mPath;
	private Path mPath2;

	/**
	 * Horizontal phase shift in px, kept in [0, 4 * mWaveWidth) so that scrolling wraps
	 * seamlessly.
	 */
	private float distance = 0;
	/**
	 * The y of the drawn water surface. It starts at height, the empty bottom, and moves on every
	 * frame.
	 */
	private float currentY;
	
	private static final int INVALIDATE = 100;
	private int refresh = 10;
	
	public WaterView(Context context) {
		this(context, null);
	}
	
	public WaterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mWaveHeight = 60;
		mWaveWidth = 130;
		mWaveSpeed = 20;
		init();
	}
	
	/**
	 * Only changes the target level; drawWaves moves the surface toward it a step at a time.
	 */
	public void setCurrentRatio(int currentProgress) {
		this.currentProgress  = currentProgress;
		invalidate();
	}
	
	private void init() {

		mPath = new Path();
		mPath2 = new Path();

		waterPaint = new Paint();
		waterPaint.setColor(colorDown); 
		waterPaint.setStyle(Paint.Style.FILL);
		waterPaint.setStrokeWidth(10);

		waterPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		waterPaint1.setStyle(Paint.Style.FILL);
		waterPaint1.setColor(colorUp); 
		waterPaint1.setStrokeWidth(10);
		
		//背景
		bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bgPaint.setColor(Color.YELLOW);
		bgPaint.setStyle(Paint.Style.STROKE);
		bgPaint.setStrokeWidth(10);
		
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		textPaint.setStrokeWidth(2);
		textPaint.setTextSize(dip2px(getContext(), 40));
		textPaint.setTextAlign(Paint.Align.CENTER);
		
		// Read once at construction, so a background set later does not switch the drawing path.
		bgBitmap = getBitmapToDrawable(getBackground());
		
        // Starts the redraw loop; handleMessage keeps it going.
        handler.sendEmptyMessageDelayed(INVALIDATE, 50);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(bgBitmap != null) {
			drawWater();
			canvas.drawBitmap(newBitmap, 0, 0, null);
		} else {
			drawWaves(canvas);
		}
		
	}
	
	private void drawWater() {
		// A new ARGB bitmap the size of the view is allocated on every frame.
		newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas1 = new Canvas(newBitmap);
		drawWaves(canvas1);
	}
	
	private void drawWaves(Canvas canvas) {

		//更新currenty的数据
		float yGoal = (height * (maxProgress - currentProgress) / maxProgress);
		if(currentY > yGoal) {
			// Closes a tenth of the gap per frame while the surface is below the goal, e.g. from
			// 1000 toward 200 the first step reaches 920.
			currentY = currentY - ((currentY - yGoal)/ 10);
		}
		currentY += dip2px(getContext(), 10);
		mPath.reset();
		// 进行贝塞尔绘制得到水纹效果
		mPath.moveTo(0 - distance, currentY);
		mPath2.reset();
		mPath2.moveTo(0 - distance, currentY);
		// Whole quarter-wavelengths that fit the width, e.g. 1080 / 130 = 8 iterations, each
		// laying one 520 px cycle.
		int mWaveCount = width / mWaveWidth;
		for (int i = 0; i < mWaveCount; i++) {
			mPath.quadTo(((i *4+1) * mWaveWidth) - distance, currentY - mWaveHeight, ((i * 4 + 2) * mWaveWidth)
					- distance, currentY);
			mPath.quadTo(((i * 4 + 3) * mWaveWidth) - distance, currentY + mWaveHeight, ((i * 4 + 4) * mWaveWidth)
					- distance, currentY);
			
			
			// The second layer runs one mWaveWidth ahead of the first, so the two layers' crests
			// do not line up.
			mPath2.quadTo(((i *4 ) * mWaveWidth) - distance, currentY - mWaveHeight, ((i * 4 +1) * mWaveWidth)
					- distance, currentY);
			mPath2.quadTo(((i * 4 + 2) * mWaveWidth) - distance, currentY + mWaveHeight, ((i * 4 +3) * mWaveWidth)
					- distance, currentY);
		}
		//水波移动
		distance+= mWaveWidth/mWaveSpeed;
		distance = distance%(mWaveWidth*4);
		
		mPath.lineTo(width, height);
		mPath.lineTo(0, height);
		mPath.close(); // 形成封闭

		// Closes one mWaveWidth beyond each edge, matching this layer's earlier start.
		mPath2.lineTo(width+mWaveWidth, height);
		mPath2.lineTo(-mWaveWidth, height);
		mPath2.close(); // 形成封闭
		
		canvas.drawPath(mPath, waterPaint);
		canvas.drawPath(mPath2, waterPaint1);
	}
	

	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		// Each measure pass drops the surface back to the bottom, so the fill rises again.
		currentY = height;
		
	}

	/**
	 * Drawable转换成Bitmap
	 * 
	 * @param drawable
	 *            drawable
	 * @return Bitmap
	 */
	private Bitmap getBitmapToDrawable(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		try {
			// A drawable with no intrinsic size, such as a plain colour, reports a non-positive
			// size, and createBitmap then throws. The catch turns that into null.
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			invalidate();
			// The handler reposts itself every refresh ms, so once started the loop keeps
			// redrawing until the view leaves its window.
			sendEmptyMessageDelayed(INVALIDATE, refresh);
		}
	};

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops the pending message so the self-reposting loop stops.
		handler.removeMessages(INVALIDATE);
	}
	
    /** 
     * 根据手机分辨率从dp的单位 转成为px 
     */  
    public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Adding 0.5 rounds to nearest, e.g. 40 dp at density 3 gives 120.5, truncated to 120 px.
        return (int) (dpValue * scale + 0.5f);  
    } 
	
}
