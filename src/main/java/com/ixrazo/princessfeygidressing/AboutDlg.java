/*
 * Builds a modal dialog scene in steps: addHeader creates the header, addTitle and addSubtitle
 * place text on it (or on the dialog when no header exists), addCards adds up to three cards, and
 * addItem adds menu items that are also touch areas. Releasing a touch on an item passes that item
 * to the CallbackListener, whose answer becomes the touch result. addHeader must run first for the
 * text and for scaleDown to use the header.
 */
package com.ixrazo.princessfeygidressing;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.c.d.a_2;
import org.andengine.c.d.b_2;

/**
 * Dialog scene that shows a header, menu items and animated cards over the activity's camera.
 */
public class AboutDlg extends a_2 implements b_2, org.andengine.c.d.c {

    /**
     * Supplies the super constructor's camera, the screen size used when there is no header, the
     * A() value given to each created entity and the scene that runs the showDelayed timer.
     */
    protected final SceneBase activity;

    /**
     * Set on ACTION_DOWN or ACTION_MOVE over an item; cleared on ACTION_CANCEL, on ACTION_UP when
     * a listener exists, and by any scene-level touch.
     */
    private org.andengine.c.d.b.a.a pressedItem;
    private CallbackListener listener;

    protected org.andengine.c.f.d header;
    protected org.andengine.c.g.b_2 title;
    protected org.andengine.c.f.d leftCard;
    protected org.andengine.c.f.d centerCard;
    protected org.andengine.c.f.d rightCard;
    
    protected final ArrayList<org.andengine.c.d.b.a.a> items = new ArrayList<org.andengine.c.d.b.a.a>();
    

    public AboutDlg(CallbackListener listener, final SceneBase activity) {
        super(activity.camera);
        this.activity = activity;
        this.listener = listener;
        this.a((org.andengine.c.d.c)this);
        this.a((b_2)this);
    }

    /**
     * Each existing card gets a_(0) and then one sequence m of three steps. Only the first
     * argument of b differs: 0.1, 0.8 and 1.6 for left, center and right. Cards that addCards did
     * not create are skipped.
     */
    final void animateCards() {
    	if (this.leftCard != null){
    		this.leftCard.a_(0.0f);
	        this.leftCard.a(new org.andengine.c.b.m(
			new org.andengine.c.b.b(0.1f),
			new org.andengine.c.b.a(0.2f, 0.0f, 1.0f),
			new org.andengine.c.b.l(0.5f, 2f, 1f, org.andengine.e.g.a.a.a())
			));
    	}
        
    	if (this.centerCard != null){
    		this.centerCard.a_(0.0f);
	        this.centerCard.a(new org.andengine.c.b.m(
        	new org.andengine.c.b.b(0.8f),
        	new org.andengine.c.b.a(0.2f, 0.0f, 1.0f),
        	new org.andengine.c.b.l(0.5f, 2f, 1f, org.andengine.e.g.a.a.a())
        	));
    	}
    	if (this.rightCard != null){
    		this.rightCard.a_(0.0f);
	        this.rightCard.a(new org.andengine.c.b.m(
	    	new org.andengine.c.b.b(1.6f),
	    	new org.andengine.c.b.a(0.2f, 0.0f, 1.0f),
	    	new org.andengine.c.b.l(0.5f, 2f, 1f, org.andengine.e.g.a.a.a())
	    	));
    	}
    }
    /**
     * The second size argument is always 550, whatever width is passed.
     */
    public final void addHeader(float width, org.andengine.opengl.c.d.b textureRegion) {
        this.header = new org.andengine.c.f.d(width, 550, textureRegion, this.activity.A());
        this.c(this.header);
    }

    /**
     * Each item is kept in items for e(), attached as a child and registered as a touch area.
     */
    public final void addItem(org.andengine.c.d.b.a.a item){
    	this.items.add(item);
        this.c(item);
        this.a((org.andengine.c.d.d)item);
    }
    
    public final void addTitle(org.andengine.opengl.a.a_2 font, final CharSequence text){        

        // Same +45 horizontal offset as addSubtitle, but 100 further along the vertical axis,
        // which keeps the title and subtitle apart. With no header the screen takes its place.
        this.title = new org.andengine.c.g.b_2((this.header != null ? this.header.n() : this.activity.screenWidth) / 2f + 45 , (this.header != null ? this.header.o() : this.activity.screenHeight)/2f + 100, font, text, new org.andengine.c.g.c(org.andengine.e.a.a.a.CENTER), this.activity.A());
        this.title.a_(0.8f);
        if(this.header != null){
            this.header.c(this.title);
        }else{
            this.c(this.title);
        }
    }
    
    /**
     * count selects cards cumulatively: 1 gives left, 2 gives left and center, and 3 gives all
     * three. Zero or a negative count adds none. A count of 4 or more gives only left and center,
     * because the right card needs count == 3 exactly.
     */
    public final void addCards(org.andengine.opengl.c.d.b textureRegion, int count) {
    	if (count > 0){
	    	leftCard = new org.andengine.c.f.d(272, 512, textureRegion, this.activity.A());
	        leftCard.e(-15);
	        leftCard.a_(0.8f);
	        this.c(leftCard);
    	}
    	
    	if (count >= 2){
	    	centerCard = new org.andengine.c.f.d(379, 500, textureRegion, this.activity.A());
	        centerCard.a_(0.8f);
	        this.c(centerCard);
        }
    	
    	if (count == 3){
	    	rightCard = new org.andengine.c.f.d(479, 512, textureRegion, this.activity.A());
	        rightCard.e(15);
	        rightCard.a_(0.8f);
	        this.c(rightCard);
    	}
        
    }
    public final void addSubtitle(org.andengine.opengl.a.a_2 font, final CharSequence text){        
    	// Writes the same title field as addTitle, so after both calls title refers to the
    	// subtitle. With no header the screen takes its place, as in addTitle.
    	title = new org.andengine.c.g.b_2((this.header != null ? this.header.n() : this.activity.screenWidth) / 2f + 45, (this.header != null ? this.header.o() : this.activity.screenHeight)/2f, font, text, new org.andengine.c.g.c(org.andengine.e.a.a.a.CENTER), this.activity.A());
        if(this.header != null){
            this.header.c(title);
        }else{
            this.c(title);
        }
    }
    
    /**
     * Any touch the scene sees drops the pressed item; returning false leaves the event
     * unconsumed.
     */
    @Override
    public final boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent) {
        if(pressedItem != null) {
            this.pressedItem = null;
        }
        return false;
    }

    /**
     * ACTION_UP with a listener returns the listener's answer. Every other path returns true,
     * including ACTION_UP with no listener.
     */
    @Override
	public final boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final org.andengine.c.d.d pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final org.andengine.c.d.b.a.a menuItem = (org.andengine.c.d.b.a.a) pTouchArea;
		switch(pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				this.pressedItem = menuItem;
				break;
			case MotionEvent.ACTION_UP:
				if(listener != null){
					final boolean consumed = this.listener.onMenuItemClicked(menuItem);
					this.pressedItem = null;
					return consumed;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				this.pressedItem = null;
				break;
			default:
				break;
			}
		return true;
	}

    public final void scaleDown(){
    	a_(0.9f);
    	header.a_(0.9f);
    }
    
    /**
     * Acts only when a child scene exists: that child gets e() before super.c() runs. With no
     * child, super.c() is skipped as well. The cast holds because the setter below accepts only
     * VerticalSlider.
     */
    @Override
    public final void c() {
        final VerticalSlider childScene = (VerticalSlider)this.g();
        if (childScene != null){
            childScene.e();
            super.c();
        }
    }

    @Override
    public final void d() {
        super.d();
        this.e();
    }

    @Override
    public final void e() {
        super.e();
        final ArrayList<org.andengine.c.d.b.a.a> menuItems = this.items;
        for (int i = menuItems.size() - 1; i >= 0; i--) {
            menuItems.get(i).e();
        }
    }

    public final void showDelayed(){
    	// The timer runs on the activity's scene, not on this dialog, and each call registers
    	// another 2-second timer.
    	org.andengine.b.b.b.b delayTimer = new org.andengine.b.b.b.b(2.0f, new AboutFadeListener(this)); 
    	this.activity.scene.a(delayTimer);
    }

	@Override
	public final void a(final org.andengine.c.d.e pChildScene, final boolean pModalDraw, final boolean pModalBackground, final boolean pModalUpdate) {
		// Any other child type throws IllegalArgumentException before super sees it.
		if(pChildScene instanceof VerticalSlider) {
			super.a(pChildScene, pModalDraw, pModalBackground, pModalUpdate);
		} else {
			throw new IllegalArgumentException("MenuScene accepts only MenuScenes as a ChildScene.");
		}
	}
    
}
