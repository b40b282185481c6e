/*
 * Lets the user take a photo with the camera or pick one from the gallery, optionally has it
 * cropped, and writes the result as a PNG to a fixed file on external storage before handing that
 * path to a subclass. A click starts the camera or gallery for a result, or closes the screen;
 * onActivityResult then routes by request code either to a crop request or straight to
 * savePicture. The static picPath carries the path between these steps. It is set before the
 * camera starts, reset to the output file after a save, and cleared when a result is not OK.
 * Subclasses implement afterSavePhoto to receive the final path.
 */
package com.weltedor.hbprojectnet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.weltedor.hbprojectnet.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class PickPhotoActivity extends Activity implements View.OnClickListener {

	/**
	 * Request codes given to startActivityForResult; onActivityResult switches on them to tell a
	 * gallery pick, a camera shot and a crop result apart.
	 */
	public static final int PHOTO_PICKED_WITH_GALLERY = 9001;
	public static final int PHOTO_PICKED_WITH_CAMERA = 9002;
	public static final int CROPED_PHOTO = 9003;
	
	/**
	 * Target size for decoding an uncropped picture, read from the "width" and "height" intent
	 * extras with the screen size in pixels as fallback.
	 */
	protected int width;
	protected int height;
	private int screenWidth;
	private int dpi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_photo);
		ctx = this;
		
		Intent intent = this.getIntent();
		DisplayMetrics metric = new DisplayMetrics();  
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);     
		float density = metric.density;
		dpi = (int) (metric.densityDpi * density);
		// The screen size replaces the field defaults here, before width and height read them, so
		// it becomes the size used when the intent gives none.
		DEFAULT_WIDTH = metric.widthPixels;   
		DEFAULT_HEIGHT = metric.heightPixels; 
		
		// Cropping is on unless the caller passes "doCrop" as false.
		doCrop = intent.getBooleanExtra("doCrop", true);
		width = intent.getIntExtra("width", DEFAULT_WIDTH);
		height = intent.getIntExtra("height", DEFAULT_HEIGHT);

		// The storage directory is created up front so later writes into it do not fail for a
		// missing folder.
		picturePathFile = new File(getPicPath());
		if(!picturePathFile .exists()) {
			picturePathFile.mkdirs();
		}
		screenWidth = metric.widthPixels;
		int scale = this.getScale()*2;
		System.out.println(scale);
		initView();
	}
	
	/**
	 * Returns dpi times 4 over the screen width, times 100 and truncated; for example dpi 480 on a
	 * 1080-pixel-wide screen gives 1920 / 1080 = 1.777..., so 177.
	 */
	private int getScale() {
		Double val = (dpi * 4d) / (double)screenWidth;
		return Double.valueOf(val * 100).intValue();
	}

	/**
	 * Besides wiring the three buttons to onClick, this stores the activity in act, which
	 * doCropPhoto uses to start the crop activity.
	 */
	private void initView() {
		findViewById(R.id.pick_photo_from_camera).setOnClickListener(this);
		findViewById(R.id.pick_photo_from_gallery).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		act = this;
	}

	/**
	 * Passed as both the aspect ratio and the output size of the crop intent, giving a square 160
	 * by 160 result.
	 */
	private final int cropWidth = 160;
	private final int cropHeight = 160;

	/**
	 * Gallery results are resolved to a file path first, and camera results use the path stored
	 * before the camera started. Each then either goes to the crop activity or is decoded and
	 * saved. A crop result is saved from the bitmap it carries.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {// 回调成功
			switch(requestCode){
				case PHOTO_PICKED_WITH_GALLERY://相册
					picPath = this.getPathFromURI(data.getData().toString());
					// A picture the gallery gives no file path for is not taken; the choice stays open.
					if(picPath == null) {
						break;
					}
					if(doCrop) {
						doCropPhoto(new File(picPath),cropWidth,cropHeight);
					} else {
						savePicture(picPath, null);
					}
					break;
				case PHOTO_PICKED_WITH_CAMERA://相机
					if(doCrop) {
						// The camera wrote to the file whose path takePickture stored in picPath,
						// so that file is the one cropped.
						doCropPhoto(new File(getFullPath()),cropWidth,cropHeight);
					} else {
						savePicture(picPath, null);
					}
					break;
				case CROPED_PHOTO://裁剪过之后
					// The crop intent asked for return-data, so the cropped bitmap arrives in the
					// "data" extra instead of as a file.
					Bitmap img = (Bitmap) data.getParcelableExtra("data");
					savePicture(null,img);
					break;
				default:
		    }
		} else {
			// Any result that is not OK, including a cancelled crop, discards the stored path.
			clearFullPath();
		}
	}
	
	public static void clearFullPath(){
		picPath = null;
	}
	
	/**
	 * Root of external storage with a trailing slash; every save goes here under the single name
	 * from getTempImageName, so each save replaces the previous file.
	 */
	public String getPicPath() {
		return Environment.getExternalStorageDirectory().toString()+"/";
	}

	/**
	 * Uses the given bitmap, or when it is null decodes the file at picturePath scaled toward
	 * width by height, then writes it and reports the written path to afterSavePhoto. Any
	 * exception is only printed, and afterSavePhoto is then not called.
	 */
	private void savePicture(String picturePath ,Bitmap bitmap) {
		try {
			Bitmap photo;
			if(bitmap == null) {
				photo = decodeBitmap(picturePath, width, height);
			} else {
				photo = bitmap;
			}
			savePictrue(photo);
			if(photo!=null&&!photo.isRecycled()) {
				photo.recycle();
			}
			// picPath now names the written PNG rather than the source picture, so the subclass
			// receives the output file.
			picPath = getPicPath() + getTempImageName();
			afterSavePhoto(getFullPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private Activity act;

	public static String getFullPath() {
		return picPath;
	}
	protected static String picPath = null;//通用的图片路径

	/**
	 * 保存图片
	 * @param newBitmap
	 */
	private void savePictrue(Bitmap newBitmap) {
		savePhotoToSDCard(newBitmap,getPicPath(),getTempImageName());
	}

	/**
	 * 以PNG格式在指定路径创建图片文件
	 * @param photoBitmap 要保存的图片
	 * @param path 文件在sd卡上的保存路径
	 * @param photoName 保存时的文件名
	 */
	public static void savePhotoToSDCard(Bitmap photoBitmap, String path,String photoName) {
		// Nothing is written when external storage is not mounted.
		if(checkSDCardAvailable()){
			File dir = new File(path);
			if (!dir.exists()){
				dir.mkdirs();
			}
			File photoFile = new File(path, photoName);
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(photoFile);
				if (photoBitmap != null){
					// PNG is lossless and ignores the quality argument; the stream is flushed only
					// when compress reports success.
					if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,fileOutputStream)){
						fileOutputStream.flush();
					}
				}
			} catch (FileNotFoundException e) {
				// A partly written file is deleted when opening or writing fails.
				photoFile.delete();
				e.printStackTrace();
			} catch (IOException e) {
				photoFile.delete();
				e.printStackTrace();
			} finally {
				try {
					fileOutputStream.close();
					// The bitmap is recycled here, which is why savePicture checks isRecycled
					// before recycling it again.
					photoBitmap.recycle();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Called from onActivityResult on the main thread with the full path of the saved PNG.
	 */
	protected abstract void afterSavePhoto(String photoName);

	@Override
	public void onClick(View v) {
		// Any other clicked view, such as the cancel button, finishes the activity.
		if (v.getId() == R.id.pick_photo_from_camera) {
			takePickture();

		} else if (v.getId() == R.id.pick_photo_from_gallery) {
			getPicktureFromGallery();

		} else {
			finish();
		}
	}

	/**
	 * 检查SD卡是否可用
	 */
	public static boolean checkSDCardAvailable(){
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}
	/** 从相册读取 */
	private void getPicktureFromGallery() {
		Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
		openAlbumIntent.setType("image/*");
		startActivityForResult(openAlbumIntent,PHOTO_PICKED_WITH_GALLERY);

	}
	/** 启动相机 */
	private void takePickture() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    // The camera result carries no path, so the target file is recorded in picPath before the
	    // camera starts and read back in onActivityResult.
	    picPath = getPicPath() + getTempImageName();
	    Uri imageUri = Uri.fromFile(new File(picPath));
	    // EXTRA_OUTPUT tells the camera to write the full-size image into that file.
	    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
	    if(doCrop) {
	    	openCameraIntent.putExtra("return-data", true);
	    }
	    startActivityForResult(openCameraIntent,PHOTO_PICKED_WITH_CAMERA);

	}

	//保存到sd卡的图片文件名
	protected static String getTempImageName() {
		// One fixed name, so only the latest picture is kept on storage.
		return "IMG_TEMP.png";
	}
	
	protected Context ctx;//上下文
	public File picturePathFile;

	/** 获取文件完整路径 */
	public String getPathFromURI(String stringExtra) {
	    Uri uri = Uri.parse(stringExtra);
	    String[] proj = { MediaStore.Images.Media.DATA };
	    // managedQuery ties the cursor to the activity lifecycle, so it is not closed here. Only
	    // the first row's path is returned; null when the provider gives no cursor or no row.
	    Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
	    if(actualimagecursor == null) {
	        return null;
	    }
	    // getColumnIndexOrThrow throws if the returned cursor lacks the DATA column.
	    int actual_image_column_index = actualimagecursor
	            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    if(!actualimagecursor.moveToFirst()) {
	        return null;
	    }
	    String img_path = actualimagecursor
	            .getString(actual_image_column_index);
	    return img_path;
	}
	/**
	 * 按指定宽高缩小比例解码图片
	 * @param picPath
	 * @param width
	 * @param height
	 */
	public Bitmap decodeBitmap(String picPath,int width,int height) {
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // 只解析图片边沿，获取宽高
		bitmap = BitmapFactory.decodeFile(picPath, options);
		if(bitmap==null) {
			System.out.println("bitmap为空");
		}
		float realWidth = options.outWidth;
		float realHeight = options.outHeight;
		System.out.println("真实图片高度："+realHeight +"宽度:"+realWidth);
		// For example a 4000 by 3000 picture with a 1080 by 1920 target gives max(3, 1) = 3; a
		// picture smaller than the target gives 0, which the next check raises to 1.
		int scale = Math.max((int) (realWidth / width), (int) (realHeight / height));// 设置缩放比例
		if(scale<=1) {
			scale = 1;
		}
		// 设置最终图片大小的参数
		options.inSampleSize = scale;
		// The second pass decodes the actual pixels, shrunk by the sample size on each side.
		options.inJustDecodeBounds = false;
		// 将图片还原到bitmap里
		bitmap = BitmapFactory.decodeFile(picPath, options);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		System.out.println("缩略图高度："+h +"宽度:"+w);
		return bitmap;
	}
	
	private boolean doCrop = true;
	
	/**
	 * If building or starting the crop intent throws, for example because no activity handles the
	 * crop action, a toast is shown and no crop result follows.
	 */
	private void doCropPhoto(File f,int cw,int ch) {
		try {
			Intent intent = getCropImageIntent(Uri.fromFile(f),cw,ch);
	        if (null != act) {
	        	act.startActivityForResult(intent,CROPED_PHOTO);
	        } else {
	        	act.startActivityForResult(intent,CROPED_PHOTO);
	        }
		} catch (Exception e) {
			Toast.makeText(act, "获取图片失败", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Constructs an intent for image cropping.
	 */
	private Intent getCropImageIntent(Uri photoUri,int cw,int ch) {
		// Equal aspect and output values request a square crop scaled to cw by ch, returned as a
		// bitmap in the result because of return-data.
		Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(photoUri, "image/*")
		.putExtra("crop", "true")// 封装在intent，交给下一个要接收的Activity
		.putExtra("return-data", true);
	    intent.putExtra("aspectX", cw);
	    intent.putExtra("aspectY", ch);
	    intent.putExtra("outputX", cw);
        intent.putExtra("outputY", ch);
        return intent;
    }
	
	/**
	 * Replaced in onCreate by the screen's pixel size, so 480 only applies before onCreate runs.
	 */
	protected int DEFAULT_WIDTH = 480;
	
	protected int DEFAULT_HEIGHT = 480;
}
