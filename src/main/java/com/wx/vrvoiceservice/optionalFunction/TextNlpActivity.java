/*
 * Sends typed text to AIUI for semantic understanding and shows the returned intent JSON in the
 * edit box. It reuses the ASR layout: the stop button and result scroll are hidden, the editable
 * scroll is shown, and two buttons are relabelled to send and clear text. Sending goes through
 * AiuiEngine.MSG_sendTextForNlp. A long press on the title copies the edit box contents to the
 * clipboard.
 */
package com.wx.vrvoiceservice.optionalFunction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIListener;
import com.wx.vrvoiceservice.R;
import com.wx.vrvoiceservice.engine.AiuiEngine;
import com.wx.vrvoiceservice.utils.AiuiUtils;
import com.wx.vrvoiceservice.utils.CopyAssetsUtils;
import com.wx.vrvoiceservice.utils.FileUtil;
import com.wx.vrvoiceservice.utils.SenselessWordUtil;

import java.nio.charset.StandardCharsets;

/**
 * 文本语义
 */
public class TextNlpActivity extends AppCompatActivity implements View.OnClickListener,View.OnLongClickListener  {
	
	private final static String TAG = "TextNlpActivity";


	//  AIUI的sdk处理核心
	private AIUIAgent mAIUIAgent = null;

	private Button mButtonSave;     // 清空文本框
	private EditText mEditText;

	// 显示文本框
	private TextView mResText;
	private TextView mTitle;
	private ScrollView mScrollView;
	private ScrollView mScrollViewEdit;

	/**
	 * Bound to the thread that constructs the activity, so scroll tasks run on the main thread.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fos_voice_activity_asr);

		initLayout();

		// Asks for storage access before the assets are copied to where the engine reads them.
		FileUtil.requestPermissions(this);   // 申请sd卡读写权限
		CopyAssetsUtils.portingFile(this);

	}

	private void initLayout() {

		findViewById(R.id.init_sdk).setOnClickListener(this);
		findViewById(R.id.btnStartRecord).setOnClickListener(this);
		// The save button is repurposed: its click only empties the edit box.
		mButtonSave = findViewById(R.id.btnSave);
		mButtonSave.setText("清空文本");
		mButtonSave.setOnClickListener(this);
		// Hidden, because there is no recording in text mode.
		findViewById(R.id.btnStopRecord).setVisibility(View.GONE);

		mTitle = findViewById(R.id.myTitle);
		mTitle.setText("文本语义Demo");
		mTitle.setOnLongClickListener(this);

		// The record button is relabelled. Its click goes to startRecord, which sends the edit box
		// text instead of recording.
		Button mButtonSend = findViewById(R.id.btnStartRecord);
		mButtonSend.setText("发送文本");


		mScrollView = findViewById(R.id.scrollView);
		// Results are written into mEditText, so the read-only result area is hidden and the
		// editable one is shown.
		mScrollView.setVisibility(View.GONE);
		mScrollViewEdit = findViewById(R.id.scrollViewEdit);
		mScrollViewEdit.setVisibility(View.VISIBLE);
		mResText = findViewById(R.id.res_text);
		mEditText = findViewById(R.id.res_edittext);
		mEditText.setHint("文本语义demo，输入文本获取语义结果\n" +
						"默认为请求“明天的天气怎么样”");

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.init_sdk:
				initSDK();
				break;
			case R.id.btnStartRecord:
				startRecord();
				break;
			case R.id.btnSave:
				mEditText.setText("");
				break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		if (v.getId() == R.id.myTitle) {
			ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies the edit box's current text, so after a result arrives this copies the intent
			// JSON.
			cmb.setPrimaryClip(ClipData.newPlainText(null, mEditText.getText()));

			Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_LONG).show();

		}

		return true;    // long 事件执行后消耗动作
	}

	private void initSDK() {
	}


	private AIUIListener mAIUIListener = event -> {
		switch (event.eventType) {
			 case 1:{    // 结果事件
				 Log.i(TAG, "TAG VALUE:" + event.data.getString("tag") );
				 // A "text-tag" tag only adds a log line; the result is handled the same way
				 // either way.
				 if (event.data.getString("tag").equals("text-tag")) {
					 Log.i(TAG,"请求tag");
				 }
				 // Only NLP results are parsed: key "0" is decoded as UTF-8 and its "intent" is
				 // taken. Empty intents and text that SenselessWordUtil judges meaningless are
				 // dropped.
				 if ( event.info.contains("\"sub\":\"nlp") ){
					 JSONObject intent = JSON.parseObject(new String(event.data.getByteArray("0") , StandardCharsets.UTF_8) ).getJSONObject("intent");
					 if ( intent.isEmpty() )
						 break;
					 AiuiUtils.meaningful = SenselessWordUtil.isMeaningful_filter1word(intent.getString("text"));
					 if( ! AiuiUtils.meaningful )
						 break;
					 Log.i(TAG, "nlp result :" + intent);
					 mEditText.setText(intent.toString() );
				 }
			}
			break;

			 case 3: {	// 状态事件 
				 AiuiUtils.mAIUIState = event.arg1;
				 break; 
			 }
				 
				 default:
					 break; 
		}
	};

	private void startRecord() {
		String s = mEditText.getText().toString();
		// Empty input falls back to the default question named in the edit box hint.
		AiuiEngine.MSG_sendTextForNlp(s.isEmpty() ? "明天的天气怎么样" : s );
	}
	
	private void scrollToBottom(final ScrollView scroll,
			final View inner) {

		handler.post(new Runnable() {
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}

				// Content height minus viewport height, clamped at 0; for example, 1000 − 600
				// scrolls by 400.
				int offset = inner.getMeasuredHeight() - scroll.getMeasuredHeight();
				if (offset < 0) {
					offset = 0;
				}
				scroll.scrollTo(0, offset);
			}
		});
	}
	
	private void setText(String s) {
		// Appends directly on the main thread and otherwise re-posts through runOnUiThread,
		// because views are touched only there.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			mResText.append(s + " \n");
			scrollToBottom(mScrollView, mResText);
		} else {
			runOnUiThread(new Runnable() {
				public void run() {
					mResText.append(s + " \n");
					scrollToBottom(mScrollView, mResText);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the listener reference, then releases the shared engine through
		// AiuiEngine.destroy().
		super.onDestroy();

		// 释放 监听
		if ( mAIUIListener != null) {
			mAIUIListener = null;
		}

		AiuiEngine.destroy();
	}

}
