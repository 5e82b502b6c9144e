package com.ixrazo.princessfeygidressing;

import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.media.SoundPool;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

/**
 * Base of every screen: the fixed portrait screen, the background and pattern behind the scene,
 * the sounds, the physics world and the screenshot.
 */
public abstract class SceneBase extends org.andengine.ui.a.a {

	int screenWidth = 720;
	int screenHeight = 1280;
	int designWidth;
	int designHeight;

	org.andengine.b.a.a_2 camera;
	org.andengine.c.d.e scene;
	org.andengine.b.e engine = D();

	// Bodies are placed in metres: 32 pixels to the metre.
	org.andengine.d.a.a.e physicsWorld;
	Body groundBody;
	Body activeBody;
	MouseJoint mouseJoint;
	FixtureDef heavyFixture;
	FixtureDef lightFixture;
	FixtureDef floorFixture;
	FixtureDef dynamicFixture;
	FixtureDef vaseFixtureDef;

	// setPaused hides and shows these.
	VerticalSlider hud;
	final ArrayList<org.andengine.c.f.d> sprites = new ArrayList<org.andengine.c.f.d>();
	boolean paused;
	boolean portrait;
	int layerIndex;

	String assetPath = "";
	org.andengine.c.f.a_2 pauseButton;
	org.andengine.c.f.a_2 photoButton;
	org.andengine.c.f.a_2 exitButton;
	org.andengine.c.f.a_2 closeButton;
	org.andengine.c.f.a_2[] tileSprites;
	float tabX;
	int menuOffset;

	private final Random random = new Random();
	private org.andengine.opengl.c.b_2 backgroundTexture;
	private org.andengine.opengl.c.d.b backgroundRegion;
	private org.andengine.c.f.d backgroundSprite;
	private org.andengine.opengl.c.b_2 patternTexture;
	private org.andengine.opengl.c.d.b patternRegion;
	private org.andengine.c.f.d patternSprite;
	private SoundPool soundPool;
	private int flipSound;
	private int myauSound;
	private int winSound;
	private int flySound;
	private int flyStream;
	private String screenshotPath;

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return A();
	}

	public org.andengine.opengl.c.f getTextureManager() {
		return B();
	}

	public void runOnUpdateThread(final Runnable runnable) {
		a(runnable);
	}

	// Both ends are included.
	int randomInt(final int min, final int max) {
		return min + random.nextInt(max - min + 1);
	}

	// Loads gfx/background<i>.png in place of the one loaded before; showBackground or showPattern
	// shows it.
	void loadBackground(final int i) {
		if (backgroundTexture != null) {
			backgroundTexture.h();
		}
		backgroundTexture = loadTexture("gfx/background" + i + ".png");
		backgroundRegion = org.andengine.opengl.c.d.e.a(backgroundTexture);
	}

	// Puts the loaded background on the scene, behind all else, in place of the one shown before.
	void showBackground() {
		if (backgroundSprite != null) {
			scene.d(backgroundSprite);
		}
		backgroundSprite = new org.andengine.c.f.d(screenWidth / 2f, screenHeight / 2f, backgroundRegion, A());
		backgroundSprite.b(-2);
		scene.c(backgroundSprite);
		scene.C();
	}

	void loadPatterns() {
		patternTexture = loadTexture("gfx/pattern.png");
		patternRegion = org.andengine.opengl.c.d.e.a(patternTexture);
	}

	// Puts the pattern over the loaded background, which it shows first.
	void showPattern() {
		showBackground();
		if (patternSprite != null) {
			scene.d(patternSprite);
		}
		patternSprite = new org.andengine.c.f.d(screenWidth / 2f, screenHeight / 2f, patternRegion, A());
		patternSprite.b(-1);
		scene.c(patternSprite);
		scene.C();
	}

	private org.andengine.opengl.c.b_2 loadTexture(final String path) {
		org.andengine.opengl.c.b_2 texture = null;
		try {
			texture = new org.andengine.opengl.c.b.a(B(), getAssets(), path, org.andengine.opengl.c.g.f);
			texture.g();
		} catch (final IOException e) {
			org.andengine.e.d.a.a(e);
		}
		return texture;
	}

	void loadSounds() {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		flipSound = loadSound("sfx/flip.wav");
		myauSound = loadSound("sfx/myau.wav");
		winSound = loadSound("sfx/win.wav");
		flySound = loadSound("sfx/fly.wav");
	}

	private int loadSound(final String path) {
		try (AssetFileDescriptor descriptor = getAssets().openFd(path)) {
			return soundPool.load(descriptor, 1);
		} catch (final IOException e) {
			org.andengine.e.d.a.a(e);
			return 0;
		}
	}

	void playFlipSound() {
		soundPool.play(flipSound, 1f, 1f, 1, 0, 1f);
	}

	void playMyauSound() {
		soundPool.play(myauSound, 1f, 1f, 1, 0, 1f);
	}

	void playWinSound() {
		soundPool.play(winSound, 1f, 1f, 1, 0, 1f);
	}

	// Stops the fly sound if it still plays and starts it again from the beginning.
	void restartFlySound() {
		soundPool.stop(flyStream);
		flyStream = soundPool.play(flySound, 1f, 1f, 1, 0, 1f);
	}

	/**
	 * Creates the world with earth gravity, stepped by the scene, a static ground body, a floor and
	 * side walls at the screen edges, and the fixture definitions. Categories: 1 floor, walls and
	 * vase, 2 chain boxes and ball, 8 loose items; chain parts and the neck (dynamicFixture)
	 * collide with nothing, loose items only with the floor and walls.
	 */
	void createPhysicsWorld() {
		physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -SensorManager.GRAVITY_EARTH), false);
		scene.a(physicsWorld);
		groundBody = physicsWorld.a(new BodyDef());

		heavyFixture = org.andengine.d.a.a.d.a(1f, 0f, 0.5f, (short) 2, (short) 0, (short) -1);
		lightFixture = org.andengine.d.a.a.d.a(0.5f, 0f, 0.5f, (short) 2, (short) 0, (short) -1);
		floorFixture = org.andengine.d.a.a.d.a(1f, 0.1f, 0.5f, (short) 8, (short) 1, (short) 0);
		dynamicFixture = org.andengine.d.a.a.d.a(1f, 0f, 0.5f, (short) 1, (short) 0, (short) 0);
		vaseFixtureDef = org.andengine.d.a.a.d.a(1f, 0f, 0.5f, (short) 1, (short) -1, (short) 0);

		final FixtureDef wallFixture = org.andengine.d.a.a.d.a(0f, 0.1f, 0.5f, (short) 1, (short) -1, (short) 0);
		org.andengine.d.a.a.d.a(physicsWorld, screenWidth / 2f, -1, screenWidth, 2, 0, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(physicsWorld, -1, screenHeight / 2f, 2, screenHeight, 0, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(physicsWorld, screenWidth + 1, screenHeight / 2f, 2, screenHeight, 0, BodyType.StaticBody, wallFixture);
	}

	// localX, localY: the touch inside the sprite, from its lower left corner. The joint holds the
	// body at the touched point, also where the sprite is a child on its parent's body.
	MouseJoint createMouseJoint(final JointSprite sprite, final float localX, final float localY) {
		final Body body = (Body) sprite.G();
		final float[] touch = sprite.toScene(localX, localY);
		final MouseJointDef mouseJointDef = new MouseJointDef();
		mouseJointDef.bodyA = groundBody;
		mouseJointDef.bodyB = body;
		mouseJointDef.dampingRatio = 0.7f;
		mouseJointDef.frequencyHz = 10;
		mouseJointDef.maxForce = 1000f * body.getMass();
		mouseJointDef.collideConnected = true;
		mouseJointDef.target.set(touch[0] / 32f, touch[1] / 32f);
		return (MouseJoint) physicsWorld.a(mouseJointDef);
	}

	// Paused hides the HUD: every entity in sprites and the slider.
	void setPaused(final boolean p) {
		paused = p;
		for (int i = 0; i < sprites.size(); i++) {
			sprites.get(i).a(!p);
		}
		if (hud != null) {
			hud.a(!p);
		}
	}

	// Captures the scene on the next frame into a PNG under the app's pictures folder.
	void saveScreenshot() {
		screenshotPath = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot" + System.currentTimeMillis() + ".png").getPath();
		final BitmapSourceTexture capture = new BitmapSourceTexture();
		scene.c(capture);
		capture.a(screenWidth, screenHeight, screenshotPath, new ScreenshotListener(this));
	}

	// Adds a copy of the screenshot to the shared images.
	void addToMediaStore() {
		MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(screenshotPath), new File(screenshotPath).getName(), null);
	}

	void scanScreenshot() {
		MediaScannerConnection.scanFile(this, new String[] { screenshotPath }, new String[] { "image/png" }, new MediaScanListener(this));
	}

	void showToast(final String s) {
		showToast(s, Toast.LENGTH_SHORT);
	}

	void showToast(final String s, final int length) {
		Toast.makeText(this, s, length).show();
	}

	// Called by the engine activity when the screen goes away.
	@Override
	protected void E() {
		onLeaveScene();
	}

	protected void onLeaveScene() {
		if (soundPool != null) {
			soundPool.release();
		}
	}
}
