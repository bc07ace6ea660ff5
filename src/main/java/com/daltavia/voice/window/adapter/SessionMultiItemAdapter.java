/*
 * Shows a chat list in which each entry is either a question row or an answer row. The constructor
 * binds each SessionType code to its row layout, and convert fills that layout's single text view
 * with the entry's content.
 */
package com.daltavia.voice.window.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltavia.voice.window.R;
import com.daltavia.voice.window.bean.SessionItemMultiEntity;
import com.daltavia.voice.window.util.SessionType;

import java.util.List;

/**
 * Dialog adapter
 */

public class SessionMultiItemAdapter extends BaseMultiItemQuickAdapter<SessionItemMultiEntity, BaseViewHolder> {
    public SessionMultiItemAdapter(List<SessionItemMultiEntity> data) {
        super(data);
        // The layout for a row is picked from its getItemType value, which each entity fixes when
        // it is built.
        addItemType(SessionType.TEXT_QUESTIONER, R.layout.fos_voice_window_session_viewholder_questioner);
        addItemType(SessionType.TEXT_RESPONDER, R.layout.fos_voice_window_session_viewholder_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionItemMultiEntity item) {
        // Any type other than the two registered codes leaves the row untouched.
        switch (item.getType()) {
            case SessionType.TEXT_QUESTIONER:
                helper.setText(R.id.session_text_questioner_content, item.getItem().getContent());
                break;
            case SessionType.TEXT_RESPONDER:
                helper.setText(R.id.session_text_answer_content, item.getItem().getContent());
                break;
            default:
                break;
        }
    }

}
