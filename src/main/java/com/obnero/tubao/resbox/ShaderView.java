/*
 * Magnifier view: initView scales a drawable to FACTOR times the screen size and makes it the
 * shader of a square drawable. Each touch then moves that square and its shader, so the square
 * shows the image around the finger at FACTOR zoom. initView must run before the first touch or
 * draw, or drawable is still null.
 */
package com.obnero.tubao.resbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class ShaderView extends View {

	private final static int RADIUS = 80;
	private final static int FACTOR = 2;
	private Matrix matrix = new Matrix();
	private ShapeDrawable drawable;
	private Context context;
	
	
	public ShaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void initView(int drawablePicture){
		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE); 
		DisplayMetrics dm = new DisplayMetrics(); 
		manager.getDefaultDisplay().getMetrics(dm);
		Bitmap backBitmap = BitmapFactory.decodeResource(getResources(), drawablePicture);
		// Height is the screen height less 65 px before scaling; CLAMP repeats the edge pixels
		// past the bitmap's border.
		BitmapShader mBackShader = new BitmapShader(Bitmap.createScaledBitmap(backBitmap, dm.widthPixels * FACTOR, (dm.heightPixels - 65) * FACTOR, true), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		drawable = new ShapeDrawable(new RectShape());
		drawable.getPaint().setShader(mBackShader);
		drawable.getPaint().setPathEffect(new CornerPathEffect(5));
		drawable.setBounds(0, 0, 2 * RADIUS, 2 * RADIUS);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		int x = (int)event.getX();
		int y = (int)event.getY();
		// Example: a touch at x=100 gives a shift of 80-200=-120, so bitmap point 200, the touch
		// point scaled by FACTOR, sits at 80, the middle of the 160 px square.
		matrix.setTranslate(RADIUS - x*FACTOR, RADIUS - y*FACTOR);
		drawable.getPaint().getShader().setLocalMatrix(matrix);
		drawable.setBounds(x - RADIUS, y - RADIUS, x + RADIUS, y + RADIUS);
		invalidate();
		// Returning true claims the gesture, so move events keep arriving and the lens follows the
		// finger.
		return true;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawable.draw(canvas);
	}
}
