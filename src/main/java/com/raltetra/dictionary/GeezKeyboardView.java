/*
 * An on-screen keyboard built from Buttons that types into one attached EditText in place of the
 * system keyboard. buildKeyboard lays out a top variant row, then rows of main keys taken from
 * geezCodes plus a set of special keys, and records each main key's view id and code point in
 * buttonCodes. Every key's touches go through onTouch, which fires onClick on press. A main key
 * types its character and fills the top row with related characters, and the next top-row press
 * replaces that character, tracked by replaceNextFlag. attachTarget wires the EditText so its
 * focus shows or hides the keyboard.
 */
package com.raltetra.dictionary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

public class GeezKeyboardView extends LinearLayout implements View.OnTouchListener {
	Context context;
	LinearLayout.LayoutParams rowParams;
	LinearLayout.LayoutParams keyParams;
	LinearLayout numberRow;
	SparseIntArray buttonCodes;
	LinearLayout bottomRow;
	Typeface typeface;
	private LinearLayout.LayoutParams wideParams;
	/**
	 * 36 code points in key order; rows take 11 keys each, so indexes 0-32 fill the first three
	 * rows and 33-35 start the fourth. The last entry becomes the geeznum key, which fills the top
	 * row with codes 48 through 57.
	 */
	Integer[] geezCodes =
					{4608, 4616, 4624, 4632, 4640, 4648, 4656, 4664, 4672, 4704,
									4712, 4720, 4728, 4736, 4752, 4760,
									4768, 4776, 4792, 4808, 4816, 4824, 4832,
									4840, 4848, 4864, 4872, 4896, 4904, 4912,
									4920, 4928, 4936, 4944, 4960,
									48
					};

	// Hook for subclasses, called when the keyboard itself is clicked.
	protected void onKeyboardClicked() {

	}

	/**
	 * Optional listener told about each focus change of the target, after the keyboard has shown
	 * or hidden itself.
	 */
	private TargetFocusListener targetFocusListener = null;

	// Base characters whose eighth variant is not at base + 7, with the code point to show instead.
	int keyBaseOne = 0x12A8;
	int keyAltOne = 0x12B3;
	int keyBaseTwo = 0x1240;
	int keyAltTwo = 0x124B;
	/**
	 * Seed for getUID; each call adds one first, so the first id handed out is 100238.
	 */
	int uidCounter = 100237;
	int keyBaseThree = 0x1308;
	int keyAltThree = 0x1313;
	int keyBaseFour = 0x1280;
	int keyAltFour = 0x128B;
	/**
	 * Labels and tags of the fourth-row special keys: index 1 inserts a space, 2 deletes, 3
	 * inserts a newline, and 0 hides this keyboard and requests the system one.
	 */
	String[] specialKeys = {"EN", " _____ " , "\u2190", "\u21A9"};
	EditText targetEditText;
	private int keyHeight;
	// 1 right after a main key was typed, so the next variant key replaces that character.
	private int replaceNextFlag = 0;

	public GeezKeyboardView(Context context) {
		super(context);
		this.context = context;
		buildKeyboard();
	}

	/**
	 * Below Lollipop the app's own drawable is used; from Lollipop on, the theme's borderless
	 * selectable background is read and the TypedArray recycled.
	 */
	private Drawable getSelectableBackground(){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return ContextCompat.getDrawable(getContext(), R.drawable.selectable_item_backgnd);
		else {
			int[] attrs = new int[] {android.R.attr.selectableItemBackgroundBorderless};
			TypedArray a = getContext().obtainStyledAttributes(attrs);
			Drawable selectableBackgndDrawable = a.getDrawable(0);
			a.recycle();
			return selectableBackgndDrawable;
		}
	}

	private void addNumberButtons() {
		// The guard keeps repeat calls from adding a second set of 11 buttons. Buttons 0-9 start
		// blank and untagged, so onClick handles them in its final branch; button 10 carries the
		// tag that hides the keyboard.
		if (numberRow.getChildCount()==0) {
			for (int i = 0; i < 11; i++) {
				Button button = new Button(context);
				button.setTypeface(typeface);
				button.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
				if (i==10){button.setText("\u25BC");button.setTag("\u21D3");}
				button.setBackgroundDrawable(getSelectableBackground());
				button.setOnTouchListener(this);
				button.setTextSize(17f);
				numberRow.addView(button, keyParams);
			}
		}
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void buildKeyboard() {
		setPadding(0,0,0,2);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onKeyboardClicked();
			}
		});
		// Height comes from getKeyheight and is applied again in onSizeChanged, since the share of
		// the screen depends on orientation.
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getKeyheight()));

		keyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
		// Zero height with weight 1 makes each row added with rowParams take an equal share of the
		// keyboard's height.
		rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);

		rowParams.weight = 1;
		typeface = App.getInstance().getFont();
		// The wide key is a fixed quarter of the display width with no weight, so the weighted
		// keys split what is left of that row.
		wideParams = new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels / 4f),
						LinearLayout.LayoutParams.MATCH_PARENT);
		bottomRow = new LinearLayout(context);
		bottomRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonCodes = new SparseIntArray();

		numberRow = new LinearLayout(context);

		setOrientation(LinearLayout.VERTICAL);

		// numberRow is added first so it sits on top as the variant row.
		addView(numberRow, rowParams);
		addNumberButtons();

		for (int i = 0; i < 4; i++) {
			LinearLayout row = new LinearLayout(context);
			row.setId(getUID());
			for (int j = 0; j < 11; j++) {
				// Keys come from geezCodes at index j + 11*i; the first slot past the array's end
				// gets the four special keys and the break ends that row, which happens only on
				// the fourth row at i = 3, j = 3.
				if ((j + 11 * i) < geezCodes.length) {
					Button button = new Button(context);
					int buttonUID;
					button.setTextSize(17f);
					buttonUID = getUID();
					button.setId(buttonUID);
					button.setTypeface(typeface, Typeface.BOLD);
					button.setText(String.valueOf(Character.toChars(geezCodes[(j + 11 * i)])));

					// The new view id is the key into buttonCodes; onClick reads it back through
					// v.getId() to find this key's code point.
					buttonCodes.put(buttonUID, geezCodes[(j + 11 * i)]);

					button.setBackgroundDrawable(getSelectableBackground());

					// Only the last entry of geezCodes is tagged geeznum; every other key from the
					// array is a main key.
					if ((j + 11 * i)== geezCodes.length-1) {
						button.setTag("geeznum");
					}

					else {
						button.setTag("main");
					}

					button.setOnTouchListener(this);
					row.addView(button, keyParams);

				} else {
					for (int k = 0; k < this.specialKeys.length; k++) {

						Button button = new Button(context);
						button.setTextSize(17f);
						int bUID=getUID();
						button.setId(bUID);
						button.setText(specialKeys[k]);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							button.setBackground(getSelectableBackground());
						} else {

							button.setBackgroundDrawable(getSelectableBackground());
						}

						button.setTag(specialKeys[k]);
						button.setTypeface(typeface);
						button.setOnTouchListener(this);
						if (k == 1)
							row.addView(button, wideParams);
						else
						row.addView(button, keyParams);

					}
					break;
				}
			}
			addView(row, rowParams);
		}

		addView(bottomRow);
	}


	/**
	 * Forwarding the touch lets the EditText still place its cursor; the system soft keyboard is
	 * then hidden so that only this view is shown.
	 */
	protected void showFor(EditText editText, MotionEvent event) {
		if (event != null)
			editText.onTouchEvent(event);
		InputMethodManager inputMethodManager;
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		editText.setCursorVisible(true);
		setVisibility(View.VISIBLE);
	}

	public int getKeyheight(){

		// Uses the full display height from system resources, not the parent's size. Portrait
		// takes 35% and other orientations 48%, so a 2000 px screen gives 700 px in portrait or
		// 960 px in landscape.
		int screenHeightPx =  Resources.getSystem().getDisplayMetrics().heightPixels;

		// Orientation
		if(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			keyHeight =  (int) (screenHeightPx * 35f / 100f);
		}
		else{
			keyHeight =  (int) (screenHeightPx * 48f / 100f);
		}

		return keyHeight;

	}

	public View getTarget() {
		return this.targetEditText;
	}

	public int getUID() {
		uidCounter += 1;
		return uidCounter;
	}

	@SuppressLint("ClickableViewAccessibility")
	public void attachTarget(View target, String hint) {
		// A null target removes the listeners from the previous EditText and clears it, leaving
		// the keyboard's visibility unchanged.
		if (target == null) {
			if (this.targetEditText != null) {
				this.targetEditText.setOnTouchListener(null);
				this.targetEditText.setOnFocusChangeListener(null);
			}
			this.targetEditText = null;
			return;
		}
		this.targetEditText = (EditText) target;
		if (hint != null) {
			this.targetEditText.setHint(hint);
		}
		showFor(this.targetEditText, null);
		// Returning true consumes the touch; showFor passes the event on to the EditText so its
		// cursor still moves.
		this.targetEditText.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View view, MotionEvent ev) {
				GeezKeyboardView.this.showFor((EditText) view, ev);
				return true;
			}
		});
		this.targetEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					GeezKeyboardView.this.showFor(GeezKeyboardView.this.targetEditText, null);
					GeezKeyboardView.this.setVisibility(VISIBLE);
				} else {
					GeezKeyboardView.this.hide();
				}
				if (GeezKeyboardView.this.targetFocusListener != null) {
					GeezKeyboardView.this.targetFocusListener.onFocusChanged(view, hasFocus);
				}
			}
		});
		// showFor above made the keyboard visible; it is hidden again when the target lacks focus,
		// and the focus listener shows it once focus arrives.
		if (!this.targetEditText.isFocused()) {
			this.hide();
		}
	}

	public void onClick(View v) {


		EditText target = this.targetEditText;
		if (v.getTag() == "main") {
			if (target != null)
				target.getText().insert(target.getSelectionStart(), ((Button) v).getText().toString());
			// A main key types its own character, then sets the flag so the next top-row key
			// replaces that character instead of adding another.
			replaceNextFlag = 1;
				// Top-row buttons 0-7 show base + i, e.g. base 4608 gives 4608 through 4615;
				// buttons 8 and 9 are hidden and button 10, the hide key, is left as is.
				for (int i = 0; i < 11; i++) {

					Button b = (Button) numberRow.getChildAt(i);

					if (i > 7) {
						if (i < 10) {
							b.setVisibility(GONE);
						}
					} else {
						b.setText(String.valueOf(Character.toChars(buttonCodes.get(v.getId()) + i)));
						// When the pressed base equals one of keyBaseOne to keyBaseFour, slot 7 is
						// overwritten with its paired alt code point, replacing the base + 7 text
						// set just above.
						if (i == 7 && buttonCodes.get(v.getId()) == keyBaseOne) {
							b.setText(String.valueOf(Character.toChars(keyAltOne)));
						}

						if (i == 7 && buttonCodes.get(v.getId()) == keyBaseTwo) {
							b.setText(String.valueOf(Character.toChars(keyAltTwo)));
						}
						if (i == 7 && buttonCodes.get(v.getId()) == keyBaseThree) {
							b.setText(String.valueOf(Character.toChars(keyAltThree)));
						}
						if (i == 7 && buttonCodes.get(v.getId()) == keyBaseFour) {
							b.setText(String.valueOf(Character.toChars(keyAltFour)));
						}

					}
				}

		}
		else if (v.getTag() == "geeznum") {

				// Shows all ten top-row slots and fills them with 48 + i; the cleared flag makes
				// these keys insert rather than replace.
				for (int i = 0; i < 10; i++) {

					Button b = (Button) numberRow.getChildAt(i);

					b.setVisibility(VISIBLE);
					b.setText(String.valueOf(Character.toChars(buttonCodes.get(v.getId()) + i)));
				}
				replaceNextFlag = 0;
		}
		else if(v.getTag() == specialKeys[1]){
			if(target != null)
				target.getText().insert(target.getSelectionStart(), " ");
			replaceNextFlag = 0;
		}

		else if(v.getTag() == specialKeys[2]){
			// Deletes the character before the cursor, or the whole selection when there is one;
			// with the selection starting at 0 nothing happens. E.g. cursor 5 with no selection
			// removes the range 4 to 5.
			if(!TextUtils.isEmpty(target != null ? target.getText().toString() : null)){
				int selectionStart = target.getSelectionStart();
				int selectionEnd = target.getSelectionEnd();
				if(selectionStart > 0){
					target.getText().replace(selectionStart == selectionEnd ? selectionStart - 1 : selectionStart, selectionEnd, "");
					replaceNextFlag = 0;
				}

			}
		}

		else if(v.getTag() == specialKeys[3]){
			if(target != null)
				target.getText().insert(target.getSelectionStart(), "\n");
			replaceNextFlag = 0;
		}

		else if(v.getTag() == "\u21D3"){
			hide();
		}
		else if(v.getTag() == specialKeys[0]){
			hide();
			InputMethodManager service = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
			if(service != null) {
				// The keyboard is hidden first, then the system soft input is requested for the
				// current target.
				service.showSoftInput(target, 0);
			}
		}



		else{

			// Any other key is a top-row key. With the flag at 1, the character just before the
			// cursor, typed by the main key, is removed first; then the key's text is inserted and
			// the flag cleared, so a second top-row press adds rather than replaces.
			CharSequence text = target.getText().toString();
			if(replaceNextFlag == 1 && text.length() > 0){
				int selectionStart = target.getSelectionStart();
				int selectionEnd = target.getSelectionEnd();
				target.getText().replace(selectionStart - 1, selectionEnd, "");
			}
			target.getText().insert(target.getSelectionStart(), ((Button) v).getText().toString());
			replaceNextFlag = 0;
		}
	}


	public void setOnTargetFocusedListener(TargetFocusListener focusedListener){
		this.targetFocusListener = focusedListener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Reapplies the orientation-dependent height whenever the view is resized.
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getKeyheight()));
	}

	public interface TargetFocusListener{
		void onFocusChanged(View target, boolean hasFocus);
	}

	public boolean onTouch(View v, MotionEvent event) {

		// Keys fire on ACTION_DOWN, not on release; ACTION_UP and ACTION_CANCEL only clear the
		// pressed state.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setPressed(true);
			onClick(v);
			return true;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setPressed(false);
			return true;
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// r is in parent coordinates, so the touch point is shifted by the view's left and top
			// before the test; sliding off the key clears the pressed state without firing it.
			Rect r = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			if (!r.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
				v.setPressed(false);
			}
			return true;
		}
		else if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
			// Hover enter fires the key the same way as a press, and every branch returns true so
			// the key consumes all of its touch events.
			v.setPressed(true);
			onClick(v);
			return true;
		}

		else {
			return true;
		}
	}

}
