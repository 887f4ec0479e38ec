/*
 * Runs the puzzle screen for one level. It draws a random list of questions for the level passed
 * in the launching intent. Each question is shown as a stack of answer grids above a letter
 * keyboard, and each word the player completes earns points. Letters move between the keyboard and
 * the selected answer grid through click listeners. A filled grid reports back through a
 * value-change callback to checkUserAnswer, which scores the word, saves points and progress, and
 * on finishing a question removes it and opens the congratulation or end dialog. Points, clues and
 * a solved counter are read and written through DataManager. onCreate builds the managers first,
 * then the views, then calls initGame, because the first question is drawn and laid out at once.
 */
package com.zennovik.susunkata;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.zennovik.susunkata.ads.ActionAds;
import com.zennovik.susunkata.ads.AdsManager;
import com.zennovik.susunkata.ads.AdsManagerListener;
import com.zennovik.susunkata.data.DataManager;
import com.zennovik.susunkata.fb.FBShareListener;
import com.zennovik.susunkata.fb.FBShareManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.StringTokenizer;

public class GameScreenActivity extends FullScreenActivity implements View.OnClickListener,ListSelectionListener, AdsManagerListener, FBShareListener{

	private TextView _tvGamePoint, _tvGame_Acthievement, _infoText;
	private GridView _gv;
	private Button _bNext,_bShowClue;
	private ListGrid _listGrid;
	private GridKeyboardAdapter _keyboardAdapter;
	private Button _bShuffleKeyboard;	
	private RelativeLayout _congrateDialog;
	private LinearLayout _messageDialog, _infoDialog, _addClueDialog;
	
	private int _totalPoint = 0;
	
	private int _gameLevel;

	private int _solveCount=0;
	private int _showClueCount=0;
	
	/**
	 * Shares the game either as an image or as a link, depending on the storage permission result.
	 */
	private ShareManager _sm;
	private LayoutInflater _inflater;
	private FBShareManager _fbShareManager;
	
	private AdsManager adm;
	
	/**
	 * Index of the next question to show in _questionData. It wraps to 0 after the last one, so
	 * pressing Next cycles through the list.
	 */
	private int _pos;
	private int _questionId;
	private String _questionText;
	
	/**
	 * DataManager persists points, clues, the solved counter and completed levels, so each change
	 * here is saved as soon as it happens.
	 */
	private DataManager _dm;
	private ArrayList<GameQuestion> _questionData;
	/**
	 * Words in the current question that are not yet solved. A word is removed when it is
	 * answered, which stops it from scoring twice.
	 */
	private ArrayList<String> _correctAnswerData;
	/**
	 * Words actually shown as answer grids, at most 2, 4 or 8 depending on the level.
	 */
	private ArrayList<String> _toAnswerData;
	
	private int _totalQuestion;
	private int _totalAnswer;
	
	/**
	 * Points earned on the current question only. It is shown as the first part of the score in
	 * the congratulation dialog.
	 */
	private int _pointNow;
	
	private Handler handler;
	
	private Button _watchVideoBtn;
	
	private Random rand = new Random();
	/********** mechanic *******************/
	private static final int USE_SHUFFLE_POINT = -2;
	private static final int USE_CLUE_POINT = -10;
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_screen);
		initMain();
		initAds();
		initComponent();
		// initGame runs last because it immediately lays out the first question, using the list
		// grid, the keyboard adapter and the header views set up above.
		initGame();
	}
	
	private void initComponent(){
		initMain();
		initHeader();
		initListContent();
		initGridKeyboard();
		initNavButton();
		initCongrateDialog();
	}
	private void initMain(){
		_fbShareManager = new FBShareManager(this);
		_fbShareManager.addFBShareListener(this);
		_sm = new ShareManager(this);
		// The inflater builds one GridView per answer word in createListGrid.
		_inflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		_dm = new DataManager(this);
		handler = new Handler();
	}
	private void initAds(){
		adm = new AdsManager(this);
		adm.prepareInterstitialAd();
		adm.prepareRewardedVideoAd();
		adm.addAdsManagerListener(this);
		// The banner is added to the top container, so setContentView must already have run.
		displayTopAds();
	}
	private void initHeader(){
		_tvGamePoint = (TextView) findViewById(R.id.gamePoint);
		_tvGame_Acthievement = (TextView) findViewById(R.id.gameCount);
		((TextView)findViewById(R.id.gameTitle)).setText(GameSettings.APP_TITLE);
		_totalPoint = _dm.getPoint();
		_tvGamePoint.setText(""+_totalPoint);		
	}
	private void initListContent(){
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.topLayout);
		_listGrid = new ListGrid(this,topLayout);
	}
	private void initGridKeyboard(){
		_gv = (GridView) findViewById(R.id.gridText);
		_keyboardAdapter = new GridKeyboardAdapter(this);
	}
	private void initNavButton(){
		_bShuffleKeyboard = (Button) findViewById(R.id.shuffleKeyboardBtn);
		_bShuffleKeyboard.setOnClickListener(this);
		_bNext = (Button) findViewById(R.id.nextGameBtn);
		_bNext.setOnClickListener(this);
		
		_bShowClue = (Button) findViewById(R.id.showClueBtn);
		_bShowClue.setOnClickListener(this);
		int clue = _dm.getClue();
		// When no clues are left, the button shows "+" instead of 0, to lead the player to the
		// add-clue dialog.
		_bShowClue.setText( clue > 0 ? (""+ clue) :"+");	
		findViewById(R.id.shareBtn).setOnClickListener(this);
	}
	private void initCongrateDialog(){
		_congrateDialog = (RelativeLayout) findViewById(R.id.congrateDialog);
		findViewById(R.id.cdNextBtn).setOnClickListener(this);
		
		_messageDialog = (LinearLayout)findViewById(R.id.messageDialog);
		_infoDialog = (LinearLayout)findViewById(R.id.infoDialog);
		_infoText = (TextView)findViewById(R.id.infoText);
		findViewById(R.id.bCheckUpdate).setOnClickListener(this);
		_addClueDialog = (LinearLayout)findViewById(R.id.addClueDialog);
		findViewById(R.id.fbShareBtn).setOnClickListener(this);
		_watchVideoBtn = (Button)findViewById(R.id.watchVideoBtn);
		_watchVideoBtn.setOnClickListener( this);		
		findViewById(R.id.cancelBtn).setOnClickListener(this);
	}
	private void initGame(){
		SoundManager.createInstance(this);
		
		Intent intent = getIntent();
		// Defaults to level 0 when the intent has no level extra.
		_gameLevel = intent.getIntExtra("GAME_LEVEL", 0);
		_pos = 0;
		
		_correctAnswerData = new ArrayList<String>();
		_toAnswerData = new ArrayList<String>();
		_questionData = _dm.getRandomQuestion(_gameLevel);
		nextGameQuestion();		
	}
	/**
	 * Splits a question string on "|" and chooses which words become answer grids for the current
	 * level. It also resets the per-question counters.
	 */
	private void loadQuestionData(String words){
		StringTokenizer tokens = new StringTokenizer(words,"|");
		_listGrid.clear();
		_correctAnswerData.clear();
		_toAnswerData.clear();
		
		_totalQuestion = 0;
		_totalAnswer = 0;
		_pointNow = 0;
		
		// StringTokenizer skips empty tokens, so the leading "|" that createListGrid adds produces
		// no empty word. The segment before the first "|" is a candidate too.
		while(tokens.hasMoreElements()){
			String _word = (String)tokens.nextElement();
			// Only words shorter than 8 characters are kept. The break checks below depend on the
			// level: with 6 kept words, EASY shows 2, INTERMEDIETE shows 4, and any other level
			// shows all 6, up to a limit of 8.
			if(_word.length() < 8)
				_correctAnswerData.add(_word);
		}
		
		// The words are shuffled before the first few are taken, so a question with many words
		// shows a different subset each time.
		Collections.shuffle(_correctAnswerData);
		int size = _correctAnswerData.size();
		if(_gameLevel == GameLevel.EASY){
			for(int i=0;i<size;i++){
				_toAnswerData.add(_correctAnswerData.get(i));
				_totalQuestion++;
				if(i >= 1) break;
			}
		}else if(_gameLevel == GameLevel.INTERMEDIETE){
			for(int i=0;i<size;i++){
				_toAnswerData.add(_correctAnswerData.get(i));
				_totalQuestion++;
				if(i >= 3) break;
			}			
		}else{
			for(int i=0;i<size;i++){
				_toAnswerData.add(_correctAnswerData.get(i));
				_totalQuestion++;
				if(i >= 7) break;
			}
		}
		_tvGame_Acthievement.setText(_totalAnswer+"/"+_totalQuestion);
	}
	/**
	 * Builds one answer grid per chosen word. Each grid's adapter sends completed input to
	 * checkUserAnswer and sends tapped letters back to the keyboard.
	 */
	private void createListGrid(String gameWords){
		loadQuestionData(gameWords);		
		int size = _toAnswerData.size();
		for(int i=0;i<size;i++){
			String value = _toAnswerData.get(i);				
			ListGridItemAdapter adapter = new ListGridItemAdapter(this , value.trim());
			// Each grid is captured as final so its listener can pass this exact grid to
			// checkUserAnswer.
			final GridView gv = (GridView)_inflater.inflate(R.layout.empty_grid, null);
			gv.setAdapter(adapter);
			adapter.addGridValueChangeListener(new GridValueChangeListener(){
				
				public void onValueChanged(String answer) {
					checkUserAnswer(gv , answer);					
				}
				
			});
			adapter.addGridClickListener(new GridClickListener(){

				@Override
				public void onGridClick(GridValue value) {
					_keyboardAdapter.addValue(value);					
				}
				
			});
			
			ListGridItem item = new ListGridItem(this , gv);
			item.addListGridSelectionListener(this);
			_listGrid.addText(value);
			_listGrid.addItem(item);
			_listGrid.addSeparator();
		}
		// Selects an item once all grids exist, so keyboard clicks have a selected item to fill.
		_listGrid.setSelectedItem();
		_listGrid.addListSelectionListener(this);
	}
	/**
	 * Checks a completed entry against every unsolved word, not only the word of the grid it was
	 * typed in. So any remaining word of the same length counts as correct.
	 */
	private void checkUserAnswer(GridView gv , String answer){
		ListGridItemAdapter adapter = (ListGridItemAdapter) gv.getAdapter();
		if(_correctAnswerData.contains(answer)){
			SoundManager.getInstance().playSound(SoundManager.CORRECT);
			adapter.correctAnswer();
			Animation animation = AnimationUtils.loadAnimation(GameScreenActivity.this,R.anim.grid_item_flyin_from_top_corner_anim);
	        LayoutAnimationController controller = new GridLayoutAnimationController(animation,0.2f,0.2f);
	        gv.setLayoutAnimation(controller);
			
			_correctAnswerData.remove(answer);
			_totalAnswer++;
			
			// Scores one point per letter: a 5-letter word adds 5 to both the question score and
			// the total. The total is saved right away.
			int plus = answer.length();		
			_pointNow +=plus;
			_totalPoint +=plus;
					
			_tvGame_Acthievement.setText(_totalAnswer+"/"+_totalQuestion);
			_tvGamePoint.setText(""+ _totalPoint);
			_dm.savePoint(_totalPoint);
			
			// Finishing the question adds a bonus of one point per word. For example, 4 words of
			// 3, 4, 5 and 5 letters give 17, shown as "17 + 4", for 21 in total.
			if(_totalAnswer == _totalQuestion){
				((TextView)findViewById(R.id.myScore)).setText( _pointNow+" + "+_totalQuestion);
				_totalPoint+=_totalQuestion;
				_tvGamePoint.setText(""+ _totalPoint);
				_dm.savePoint(_totalPoint);
				_dm.saveCompleteLevel(_gameLevel, _questionId);
	
				// _pos already points one past the solved question, so it steps back before
				// removing. Example: 3 questions, index 1 shown so _pos is 2; it becomes 1,
				// index 1 is removed, and the next question is the one that moved into index 1.
				// At 0 it has wrapped after the last question, which is the one removed.
				if(_pos > 0)
					_questionData.remove(--_pos);
				else
					_questionData.remove(_questionData.size() - 1);
				// The dialog is delayed by 500 ms, so the correct-answer sound and grid animation
				// play first. If the list is now empty, the end message replaces the
				// congratulation dialog and the controls are disabled.
				handler.postDelayed(new Runnable(){

					public void run() {
						SoundManager.getInstance().playSound(SoundManager.CONGRAT);
						if(_questionData.size() == 0){
							_messageDialog.setVisibility(View.VISIBLE);
							_bShowClue.setEnabled(false);
							_bNext.setEnabled(false);
							_bShuffleKeyboard.setEnabled(false);
						}else{
							_congrateDialog.setVisibility(View.VISIBLE);
						}						
					}
					
				},500);
				_solveCount++;
				_dm.addSolvedCounter(1);
				// The counter is stored in DataManager, so it carries over between sessions. For
				// example, if it was 5, it becomes 6 after this solve, which is more than 5, so it
				// is reset and an ad is shown.
				if(_dm.getSolvedCounter() > 5){
					_solveCount =0;
					_dm.resetSolvedCounter();
					showInterstitialAd();
				}
			}
		}else{
			adapter.wrongAnswer();
			SoundManager.getInstance().playSound(SoundManager.INCORRECT);
		}
	}
	
	/**
	 * Shows the interstitial only if it has already loaded. When the ad is closed, another one is
	 * requested so it is ready next time.
	 */
	private void showInterstitialAd(){
		if (adm.getInterstitialAd().isLoaded()) {
			adm.displayInterstitialAd(new ActionAds(){
				
				public void onAdClosed(){
					// load and ready to show
					adm.requestInterstitialAd();
				}
				
			});
		}
	}
	/**
	 * Fills the keyboard with the letters for this question. A key press moves its letter into the
	 * selected answer grid, but only while that grid is in the INPUT state, and empties the key.
	 */
	private void createGridKeyboard(String gameWords){
		_keyboardAdapter.setString(gameWords);		
		_keyboardAdapter.addGridClickListener(new GridClickListener(){
			public void onGridClick(GridValue value){
				SoundManager.getInstance().playSound(SoundManager.CLICK);
				ListGridItem item = _listGrid.getSelectedItem();				
				if(item.getState() == State.INPUT){
					_keyboardAdapter.emptyText();
					item.addGridValue(value);
				}
			}		
		});	
		
		_gv.setAdapter(_keyboardAdapter);	
		_gv.setClickable(true);
		_gv.setFocusable(true);
	}	
	/**
	 * Shows the question at _pos and then advances _pos. With 3 questions and _pos at 2, index 2
	 * is shown and _pos wraps back to 0. When the list is empty, the end message is shown instead.
	 */
	private void nextGameQuestion(){
		SoundManager.getInstance().playSound(SoundManager.ZIP);
		if(_questionData.size() > 0){
			GameQuestion question = _questionData.get(_pos++);
			_questionId = question.getId();
			_questionText = question.getWords().trim();
			createListGrid("|"+ _questionText);
			// Requires a "|" in the question text. The part before it becomes the keyboard
			// letters, and the rest become answer words.
			createGridKeyboard(_questionText.substring(0,_questionText.indexOf("|")));
			if(_pos == _questionData.size()){
				_pos =0;
			}
		}else{
				handler.postDelayed(new Runnable(){

					public void run() {
						_messageDialog.setVisibility(View.VISIBLE);
						_bShowClue.setEnabled(false);
						_bNext.setEnabled(false);
						_bShuffleKeyboard.setEnabled(false);						
					}
					
				},500);
		}
	}
	/**
	 * Fills one letter of the selected grid, spending one stored clue. This does nothing if the
	 * grid is already complete. When no clues are left, the add-clue dialog opens instead.
	 */
	private void showClue(){
		ListGridItem item = _listGrid.getSelectedItem();
		boolean _complete = item.isCompleteAnswered();
		if(!_complete){
				SoundManager.getInstance().playSound(SoundManager.SHOW_CLUE);
				int clue = _dm.getClue();
				if( clue > 0 ){
					String correct = item.getCorrectAnswer();
					
					// If the grid's own word has already been solved in another grid, the grid is
					// switched to the first unsolved word of the same length, so the clue leads to
					// a word that can still score.
					if(!_correctAnswerData.contains(correct)){
						int length = correct.length();					
						
						Iterator<String> it = _correctAnswerData.iterator();
						while(it.hasNext()){
							String value = it.next();
							if(value.length() == length ){
								correct = value;
								item.setCorrectAnswer(value);
								break;
							}
						}
					}
					
					String[] correctAnswer = item.getUserInputArray();
					int length = correctAnswer.length;
					int clueIndex =0;
					
					// Finds the first blank cell. If none is blank, clueIndex stays 0.
					for(int i=0;i<length;i++){
						String value = correctAnswer[i];
						if(value.trim().length() == 0){
							clueIndex = i;
							break;
						}						
					}
					
					_dm.addClue(-1);
					clue -=1;
					_bShowClue.setText( clue == 0 ? "+" : (""+ clue));
					
					String value = String.valueOf(correct.charAt(clueIndex));
					// Takes the matching letter from the keyboard, so it moves into the grid
					// instead of being copied.
					GridValue gValue = _keyboardAdapter.getValueOfClue(value);
					
					item.showClue(clueIndex,gValue);
					// A clue that fills the last blank is checked at once, the same way as typed
					// input.
					if(item.isCompleteAnswered()){
						String userAnswer = item.getUserAnswer();
						GridView gridView = item.getGridView();
						checkUserAnswer(gridView,userAnswer);
					}
					_showClueCount++;
					// Every 8th clue used on this screen triggers an interstitial. This counter is
					// not saved.
					if(_showClueCount >= 8){
						_showClueCount =0;
						showInterstitialAd();						
					}					
				}else{
					showAddClueDialog(); 
				}	
		}
	}

	private void displayTopAds(){
		AdView bannerAd = new AdView(this);
	   
	     LinearLayout layout = (LinearLayout) findViewById(R.id.topAd);
	     layout.addView(bannerAd);	
	     adm.displayAdView(bannerAd, AdsManager.BOTTOM_BANNER);
	}
	
	/**
	 * Reshuffles the keyboard only when none of its keys is empty, that is, when every letter is
	 * still on the keyboard. Each shuffle takes 2 points and saves the new total.
	 */
	private void shuffle(){
		if(!_keyboardAdapter.hasEmptyGrid()){
			SoundManager.getInstance().playSound(SoundManager.SHUFFLE);
			if(_totalPoint >= Math.abs(USE_SHUFFLE_POINT)){
				Animation animation = AnimationUtils.loadAnimation(GameScreenActivity.this,R.anim.grid_item_anim);
		        LayoutAnimationController controller = new GridLayoutAnimationController(animation,0.2f,0.2f);
		        _gv.setLayoutAnimation(controller);		        
				showInfoDialog(""+ USE_SHUFFLE_POINT, true ,300);
				_keyboardAdapter.reshuffle();
				_totalPoint +=USE_SHUFFLE_POINT;
				_tvGamePoint.setText(""+ _totalPoint);
				_dm.savePoint(_totalPoint);
				
			}else{
				showInfoDialog("Point tidak cukup ! (min 2 point)", true ,300);
			}
		}
	}	
    private void requestWriteToExternalStorage(){
    	ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                1);
    }	
    @Override
    public void setSelectedItem(ListGridItem item){
    	
    }
    
	/**
	 * Sets the text now and shows the dialog after delay ms. It then calls itself with visible
	 * false, which hides the dialog 800 ms later.
	 */
	public void showInfoDialog(final String info,final boolean visible ,int delay){
		_infoText.setText(info);
		handler.postDelayed(new Runnable(){
			public void run() {
				if(visible){
					_infoDialog.setVisibility(View.VISIBLE);
					showInfoDialog(info, false,800);
				}else{
					_infoDialog.setVisibility(View.GONE);
				}				
			}			
		},delay);		
	}	
	/**
	 * The watch-video option is offered only when a rewarded video has already loaded.
	 */
	private void showAddClueDialog(){
		if(adm.getRewardedVideoAd().isLoaded())
			_watchVideoBtn.setVisibility(View.VISIBLE);
		else
			_watchVideoBtn.setVisibility(View.GONE);
		_addClueDialog.setVisibility(View.VISIBLE);		
	}
	
	/**
	 * Sends each button to its action. The dialog buttons also hide their dialog before or after
	 * acting.
	 */
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.bCheckUpdate:
				// Opens the app's market details page.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+GameSettings.PACKAGE_NAME)));			
				break;
			case R.id.showClueBtn:
				showClue();
				break;
			case R.id.nextGameBtn:
				nextGameQuestion();
				break;	
			case R.id.cdNextBtn:
				_congrateDialog.setVisibility(View.GONE);
				nextGameQuestion();
				break;					
			case R.id.shuffleKeyboardBtn:
				shuffle();
				break;
			case R.id.cancelBtn:
				_addClueDialog.setVisibility(View.GONE);
				break;
			case R.id.fbShareBtn:
				randomFBShareLinkContent();
				_addClueDialog.setVisibility(View.GONE);
				break;
			case R.id.shareBtn:
				requestWriteToExternalStorage();
				break;
			case R.id.watchVideoBtn:
				adm.displayRewardedVideoAd();
				_addClueDialog.setVisibility(View.GONE);
				break;
		}	
	}
	public void randomFBShareLinkContent(){
		// nextInt(4) gives 0 to 3, so index is 1 to 4, and each of the four link-and-message pairs
		// is equally likely.
		int index = rand.nextInt(4) +1;
		switch(index){
		case 1:
			_fbShareManager.shareLinkContent("https://play.google.com/store/apps/details?id="+GameSettings.PACKAGE_NAME,
					"Mainkan game susun Kata untuk mengasah otakmu !");
			break;
		case 2:
			_fbShareManager.shareLinkContent("https://play.google.com/store/apps/details?id=com.zennovik.carikata",
					"Mainkan game cari kata dan uji ketelitianmu !");
			break;
		case 3:
			_fbShareManager.shareLinkContent("https://play.google.com/store/apps/details?id=com.zennovik.olahkata",
					"Uji daya analisamu dengan bermain olah kata");
			break;
		case 4:
			_fbShareManager.shareLinkContent("https://play.google.com/store/apps/details?id=com.zennovik.acakkata",
					"Uji daya analisamu dengan bermain acak kata !");
			break;
		}
	}	
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to the share manager's callback manager so it can complete the share
		// flow it started.
		_fbShareManager.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }
    
	@Override
	public void onBackPressed(){
		// If an interstitial is ready, it is shown first and the screen finishes when the ad
		// closes. Otherwise normal back handling applies.
		if (adm.getInterstitialAd().isLoaded()) {
			adm.displayInterstitialAd(new ActionAds(){
				
				public void onAdClosed(){
					GameScreenActivity.super.finish();
				}			
			});
		}else{
			super.onBackPressed();
		}	
	}
	
	/**
	 * When another grid is selected, the keyboard is redrawn from that grid's user input data.
	 */
	public void onListGridSelectionEvent() {
		ListGridItem item = _listGrid.getSelectedItem();
		_keyboardAdapter.showGridValues(item.getUserInputData());		
	}
	
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Request code 1 matches requestWriteToExternalStorage. If permission is granted, an image
        // is shared; if it is denied or the request is cancelled, a link is shared instead.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){                	
                	_sm.shareImage();
                }else{
                	_sm.shareLink();
                }
            }   
        }
    }
	/**
	 * Adds the reward amount to the stored clues and shows the new count on the clue button.
	 */
	public void onRewardedVideoAd(RewardItem rewardItem) {
		_dm.addClue(rewardItem.getAmount());
		_bShowClue.setText(""+ _dm.getClue());
		showInfoDialog("Anda mendapatkan "+ rewardItem.getAmount() +" Kunci !", true ,300);
	}

	@Override
	public void onFBShareSuccess() {
		// A successful share adds SHARE_REWARD clues to the stored count.
		_dm.addClue(FBShareManager.SHARE_REWARD);		
		_bShowClue.setText(""+ _dm.getClue());
		showInfoDialog("Anda mendapatkan 10 Kunci !", true ,300);		
	}

}
