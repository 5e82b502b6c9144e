/*
 * Main menu activity: a() makes the camera and fixed-portrait engine options, b() loads the menu
 * texture pack, a background and patterns, and c() builds the button scene with a 1-second startup
 * timer. showAboutDialog and showSecondAboutDialog build AboutDlg dialogs with this activity as
 * their CallbackListener, so the item ids set there arrive at onMenuItemClicked. onKeyDown uses
 * aboutDialog to close an open dialog on Back.
 */
package com.ixrazo.princessfeygidressing;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.andengine.e.i.a_2;

public class MainActivity extends SceneBase implements CallbackListener {

	private org.andengine.b.b.b.b startupTimer = null;	
	
	//AboutDlg instance
	protected AboutDlg aboutDialog;
	protected a_2 texturePack;
	private org.andengine.e.i.j texturePackData;
	private org.andengine.opengl.c.d.b[] menuRegions;
	protected org.andengine.opengl.c.d.b titleRegion;
	protected org.andengine.opengl.c.d.b logoRegion;
	
	/**
	 * Stores the camera in the inherited field that AboutDlg later passes to its super
	 * constructor; both the camera and the resolution use screenWidth by screenHeight.
	 */
	@Override
	public final org.andengine.b.c.c a() {
	    this.camera = new org.andengine.b.a.a_2(this.screenWidth, this.screenHeight);
	    final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(org.andengine.b.c.f.PORTRAIT_FIXED, new org.andengine.b.c.a.d(this.screenWidth, this.screenHeight), this.camera );
	    engineOptions.d().c();
	    engineOptions.d().e();
	    return engineOptions;
	}



	/**
	 * scene.c() runs first for every id. Ids 5, 6 and 7 from showAboutDialog set Easy, Medium and
	 * Hard difficulty and then start MemoryGameLayer. Id 4 from showSecondAboutDialog opens the
	 * website, id 1 is reported handled with no action, and any other id returns false. For
	 * example, an item built with id 6 selects MediumMode.
	 */
	@Override
	public final boolean onMenuItemClicked(org.andengine.c.d.b.a.a aMenuItem) {
		scene.c();
		boolean bHandled = false;

		switch(aMenuItem.a()) {
		case 1:
			bHandled = true;

			break;
		case 4:
			openWebsite();
			bHandled = true;

			break;
		case 5:	
			GameSettings.difficulty = Difficulty.EasyMode;
			startActivity(new Intent(this, MemoryGameLayer.class));
			bHandled = true;
			break;
		case 6:	
			GameSettings.difficulty = Difficulty.MediumMode;
			startActivity(new Intent(this, MemoryGameLayer.class));
			bHandled = true;
			break;
		case 7:	
			GameSettings.difficulty = Difficulty.HardMode;
			startActivity(new Intent(this, MemoryGameLayer.class));
			bHandled = true;
			break;

		default:
			break;
		}
		return bHandled;
	}


	@Override
	public final void b() {
		try {
			this.texturePack = new org.andengine.e.i.b(this.getAssets(), this.B()).a("gfx/TexturePackMainMenu.xml", "gfx/");
			this.texturePack.b();
			this.texturePackData = this.texturePack.a();
		} catch (org.andengine.e.i.a.a e) {
			org.andengine.e.d.a.a(e);
		}

		// Slot pairs feed the first two regions of the four stacked buttons in c(): 0/1, 2/3,
		// 11/12 and 6/7. Slots 8, 9, 10, 13, 15 and 17 serve the single-region items and the
		// dialogs.
		this.menuRegions = new org.andengine.opengl.c.d.b[19];
		this.menuRegions[0] = this.texturePackData.a(8);
		this.menuRegions[1] = this.texturePackData.a(7);
		this.menuRegions[2] = this.texturePackData.a(12);
		this.menuRegions[3] = this.texturePackData.a(11);
		this.menuRegions[4] = this.texturePackData.a(20);
		this.menuRegions[5] = this.texturePackData.a(19);
		this.menuRegions[6] = this.texturePackData.a(4);
		this.menuRegions[7] = this.texturePackData.a(3);				
		this.menuRegions[8] = this.texturePackData.a(21);
		this.menuRegions[9] = this.texturePackData.a(1);
		this.menuRegions[10] = this.texturePackData.a(22);
		this.menuRegions[11] = this.texturePackData.a(18);
		this.menuRegions[12] = this.texturePackData.a(17);
		this.menuRegions[13] = this.texturePackData.a(14);
		this.menuRegions[14] = this.texturePackData.a(13);
		this.menuRegions[15] = this.texturePackData.a(16);
		this.menuRegions[16] = this.texturePackData.a(15);
		this.menuRegions[17] = this.texturePackData.a(10);
		this.menuRegions[18] = this.texturePackData.a(9);
		this.titleRegion = this.texturePackData.a(0);
		this.logoRegion = this.texturePackData.a(2);
		org.andengine.opengl.c.a.a.b.a("gfx/");
		loadBackground(randomInt(1, 7));
		loadPatterns();
	}


	@Override
	public final org.andengine.c.d.e c() {
		this.scene = new org.andengine.c.d.e();
		this.scene.J().a();
		showPattern();
		showBackground();
		final float MENU_ALIGN_X = this.screenWidth / 2f;
		final float BUTTON_PADDING = 20f;
		// The first slot is screenHeight/2 + 1.5 * step, where step = menuRegions[0].c() + 20, and
		// button k sits at first - k * step. With screenHeight 800 and c() 80, step is 100 and
		// first is 550, so the four buttons sit at 450, 350, 250 and 150.
		final float BUTTON_FIRST_ALIGN_Y = this.screenHeight / 2f - (-(this.menuRegions[0].c() + BUTTON_PADDING) * 1.5f);
		final org.andengine.c.f.a_2 playMenuItem = new org.andengine.c.f.a_2(MENU_ALIGN_X, BUTTON_FIRST_ALIGN_Y + (-(this.menuRegions[0].c() + BUTTON_PADDING) * 1) , this.menuRegions[0],this.menuRegions[1],this.menuRegions[0], A(), new MainStepListener(this));
		final org.andengine.c.f.a_2 instructionsMenuItem = new org.andengine.c.f.a_2(MENU_ALIGN_X, BUTTON_FIRST_ALIGN_Y + (-(this.menuRegions[0].c() + BUTTON_PADDING) * 2) , this.menuRegions[2],this.menuRegions[3],this.menuRegions[2], A(), new MainResetListener(this));
		final org.andengine.c.f.a_2 scoresMenuItem = new org.andengine.c.f.a_2(MENU_ALIGN_X, BUTTON_FIRST_ALIGN_Y + (-(this.menuRegions[0].c() + BUTTON_PADDING) * 3) , this.menuRegions[11],this.menuRegions[12],this.menuRegions[11], A(), new MainPauseListener(this));
		new org.andengine.c.f.a_2(MENU_ALIGN_X, BUTTON_FIRST_ALIGN_Y + (-(this.menuRegions[0].c() + BUTTON_PADDING) * 3) , this.menuRegions[4],this.menuRegions[5],this.menuRegions[4], A(), new MainNoopListener(this));
		final org.andengine.c.f.a_2 soundOffMenuItem = new org.andengine.c.f.a_2(MENU_ALIGN_X, BUTTON_FIRST_ALIGN_Y + (-(this.menuRegions[0].c() + BUTTON_PADDING) * 4) , this.menuRegions[6],this.menuRegions[7],this.menuRegions[6], A(), new MainHideListener(this));
		final org.andengine.c.f.a_2 cloudsMenuItem = new org.andengine.c.f.a_2(this.screenWidth - (this.menuRegions[8].b() / 2f + 40), this.menuRegions[8].c() / 2f + 40, this.menuRegions[8],this.menuRegions[8],this.menuRegions[8], A(), new MainSyncListener(this));
		// Declared as d but built as a_2, using one region for all three states; it is registered
		// as a touch area like the buttons.
		final org.andengine.c.f.d avatar = new org.andengine.c.f.a_2(this.screenWidth / 2f, this.screenHeight - (this.menuRegions[9].c() / 2f + 20), this.menuRegions[9],this.menuRegions[9],this.menuRegions[9], A(), new MainNoopListener(this));
		avatar.a_(.8f);
		// Two 2-second l steps inside m, going from 1.0 to 0.8 and then from 0.8 to 1.0, wrapped
		// in h.
		avatar.a(new org.andengine.c.b.h(new org.andengine.c.b.m(
				new org.andengine.c.b.l(2.0f, 1.0f, .8f, org.andengine.e.g.a.b.a()),
				new org.andengine.c.b.l(2.0f, .8f, 1.0f, org.andengine.e.g.a.b.a())
				)));
		scene.c(playMenuItem);
		scene.c(instructionsMenuItem);
		scene.c(scoresMenuItem);
		scene.c(soundOffMenuItem);
		scene.c(cloudsMenuItem);
		scene.c(avatar);
		scene.a((org.andengine.c.d.d) playMenuItem);
		scene.a((org.andengine.c.d.d) instructionsMenuItem);
		scene.a((org.andengine.c.d.d) scoresMenuItem);
		scene.a((org.andengine.c.d.d) soundOffMenuItem);
		scene.a((org.andengine.c.d.d) cloudsMenuItem);
		scene.a((org.andengine.c.d.d) avatar);

		loadSounds();
		
		// The timer holds cloudsMenuItem and is registered on the scene, which fires it after
		// 1 second.
		startupTimer = new org.andengine.b.b.b.b((1.0f), new MainTimerListener(this, cloudsMenuItem));
		scene.a(startupTimer);
		
		scene.C();
		return scene;
	}


	final void openDressLayer() {
		startActivity(new Intent(this, DressLayer.class));
	}

	final void openFloralLayer() {
		startActivity(new Intent(this, FloralLayer.class));
	}

	/**
	 * Header width is screenWidth/4 + logoRegion.b()/4 + 60, so screenWidth 480 and b() 400 give
	 * 120 + 100 + 60 = 280. The three items carry ids 5, 6 and 7 for onMenuItemClicked, with
	 * b(330, y) values 100 apart, from 640 down to 440.
	 */
	final void showAboutDialog() {
		aboutDialog = new AboutDlg( this, this);
		aboutDialog.addHeader(this.screenWidth / 4f + logoRegion.b() / 4f + 60, logoRegion);
		aboutDialog.K();
		org.andengine.c.d.b.a.b item1 = new org.andengine.c.d.b.a.b(5, this.menuRegions[17], A());
		org.andengine.c.d.b.a.b item2 = new org.andengine.c.d.b.a.b(6, this.menuRegions[15], A());
		org.andengine.c.d.b.a.b item3 = new org.andengine.c.d.b.a.b(7, this.menuRegions[13], A());
		aboutDialog.addItem(item1);
		aboutDialog.addItem(item2);
		aboutDialog.addItem(item3);
		item1.b(330, 640);
		item2.b(330, 540);
		item3.b(330, 440);
		this.scene.a(aboutDialog, false, true, true);
		aboutDialog.showDelayed();
	}

	/**
	 * Same layout as showAboutDialog, but with titleRegion as the header and a single item, id 4,
	 * which onMenuItemClicked maps to openWebsite.
	 */
	final void showSecondAboutDialog() {
		aboutDialog = new AboutDlg( this, this);
		aboutDialog.addHeader(this.screenWidth / 4f + titleRegion.b() / 4f + 60, titleRegion);
		aboutDialog.K();
		org.andengine.c.d.b.a.b item1 = new org.andengine.c.d.b.a.b(4, this.menuRegions[10], A());
		aboutDialog.addItem(item1);
		item1.b(330, 720);
		this.scene.a(aboutDialog, false, true, true);
		aboutDialog.showDelayed();
	}
	
	/**
	 * Sent as an ACTION_VIEW intent, so the system chooses which app opens the URI.
	 */
	public final void openWebsite(){
		Uri uri = Uri.parse("http://www.gamestudio.example");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	
	int counter = 0;	
	   /**
	    * A Back key-down while scene.L() is true goes to aboutDialog.d() and returns true without
	    * calling super. Any other key event, Back key-up included, first calls scene.d() and then
	    * the default handling.
	    */
	   @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		    boolean result = true;
		    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)){
		    	if(scene.L()){
		    		aboutDialog.d();
		    	}else{
		    		result = super.onKeyDown(keyCode, event);
		    	}	
		    }else{
		    	scene.d();
		    	result = super.onKeyDown(keyCode, event);
		    }      
		    return result;
	    }
}
