/*
 * Binds the competition detail layout to DetailedCompetition_fragment: seven views are stored in
 * fields, and three clickable views are only wired to handlers. inject finds each view by id
 * within source, casts it to the field's widget type, and attaches debounced click listeners that
 * call backClicked, submitChoiceClicked and submitInputClicked. reset then nulls the seven fields.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

/**
 * <p/>
 * This class is used to inject the views into DetailedCompetition_fragment class.
 */
public class DetailedCompetition_fragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails during inject, with the
   * quoted field or method name in the message.
   */
  public static void inject(ButterKnife.Finder finder, final DetailedCompetition_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_choicesDiv, "field 'choicesDiv'");
    target.choicesDiv = view;
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_inputDiv, "field 'inputDiv'");
    target.inputDiv = view;
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_question, "field 'question'");
    target.question = (TextView) view;
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_inputTextBox, "field 'inputTypeTextBox'");
    target.inputTypeTextBox = (EditText) view;
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_listView, "field 'listView'");
    target.listView = (ListView) view;
    // These three views have no field, so they are looked up only to attach a listener. For the
    // same reason, reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_back_layout, "method 'backClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.backClicked(
            );
          }
        });
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_submit, "method 'submitChoiceClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.submitChoiceClicked(
            );
          }
        });
    // The view with id choice_submit is wired to submitInputClicked, and the view with id submit
    // is wired to submitChoiceClicked. Any layout change must keep this pairing.
    view = finder.findRequiredView(source, R.id.competition_detailed_screen_choice_submit, "method 'submitInputClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.submitInputClicked(
            );
          }
        });
  }

  /**
   * Nulls only the seven stored fields. The click listeners stay on their views.
   */
  public static void reset(DetailedCompetition_fragment target) {
    target.progressDiv = null;
    target.mainDiv = null;
    target.choicesDiv = null;
    target.inputDiv = null;
    target.question = null;
    target.inputTypeTextBox = null;
    target.listView = null;
  }
}
