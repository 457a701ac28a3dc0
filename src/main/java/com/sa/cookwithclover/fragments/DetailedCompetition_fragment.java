/*
 * Shows one competition question and sends the user's answer for it. onCreateView reads the
 * question id from the arguments, clears the selection held in the shared CompetitionStates
 * singleton, and requests "getcompetition". onAPIResponse stores the question text, the answered
 * flag and the question type. It then shows either a choice list or a free-text box. The two
 * submit handlers post "sendanswer" with qid, user and option, and the reply opens a dialog. The
 * submit handlers and the list's item-click handler all read answered, which is assigned only by a
 * successful "getcompetition" response.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.CompetitionAdapter;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.Choice;
import com.sa.cookwithclover.modal.SingleCompetitionVO;
import com.sa.cookwithclover.uimodals.CompetitionStates;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p/>
 * This class is used to display detailed competition data.
 */
public class DetailedCompetition_fragment extends BaseFragment {


    @InjectView(R.id.competition_detailed_screen_progress_div)
    View progressDiv;
    @InjectView(R.id.competition_detailed_screen_mainDiv)
    View mainDiv;
    @InjectView(R.id.competition_detailed_screen_choicesDiv)
    View choicesDiv;
    @InjectView(R.id.competition_detailed_screen_inputDiv)
    View inputDiv;

    @InjectView(R.id.competition_detailed_screen_question)
    TextView question;

    @InjectView(R.id.competition_detailed_screen_inputTextBox)
    EditText inputTypeTextBox;

    @InjectView(R.id.competition_detailed_screen_listView)
    ListView listView;

    private int position;
    /**
     * The question id, sent as qid in both requests. It stays 0 when the arguments are missing.
     */
    private int id;

    private List<Choice> choice;

    /**
     * Option holds the question text. answered holds the server's flag, where a value containing
     * "no" allows answering. questionType holds the type, where a value containing "choices"
     * selects the list UI.
     */
    private String Option, answered, questionType;

    CompetitionAdapter adapter;

    public List<Integer> activeIndexes = new ArrayList<Integer>();


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.competition_detail_fragment, container, false);
        // Binding has to happen before any view field is used below, because the fields are null
        // until inject fills them.
        ButterKnife.inject(this, mView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            id = bundle.getInt("id", 0);

        }

        // CompetitionStates is a singleton shared across screens. Clearing it here stops an index
        // chosen on a previous question from being submitted for this one.
        CompetitionStates.getInstance().clearIndexes();
        adapter = new CompetitionAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> adapterView,
                    View view,
                    int i, long l
            ) {


                // When the question is still open, tapping row i records i as the active index in
                // the shared state. The list is then redrawn so the rows can reflect that choice.
                // When the question is already answered, the tap is refused with a toast.
                if (answered.contains("no")) {
                    CompetitionStates.getInstance().updateActiveIndex(i);


                    adapter.notifyDataSetChanged();

                } else {

                    Util.toast("You have already answered this question", getActivity());
                }
            }
        });

        placeGetSingleCompetitionRequest();


        return mView;
    }


    private void placeGetSingleCompetitionRequest() {

        // When offline, no request is sent: a toast is shown and mainDiv is hidden. Otherwise the
        // progress view is shown until the response cross-fades it out.
        if (Util.isNetworkStatusAvialable(getActivity())) {
            progressDiv.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("qid", "" + id);
            params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
            // The reply arrives in onAPIResponse, tagged with the "getcompetition" method name
            // used here.
            placeRequest("getcompetition", SingleCompetitionVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
            mainDiv.setVisibility(View.GONE);
        }
    }


    /**
     * Runs only for choice-type questions, after choice has been set from the response. It pushes
     * the question text and the choices into the list.
     */
    private void initData() {
        question.setText(Option);
        adapter.setData(choice);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.competition_detailed_screen_back_layout)
    public void backClicked() {

        // The activity is finished first, and overridePendingTransition then replaces the default
        // exit animation with the two slide animations.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.competition_detailed_screen_submit)
    public void submitChoiceClicked() {
        // Both submit paths are gated on the same "no" check, so a question the server reports as
        // answered is never resent.
        if (answered.contains("no")) {
            try {
                // Any exception in this block, including one from reading the active index, ends
                // in a toast asking for a selection, and no request is sent.
                int option = CompetitionStates.getInstance().getActiveIndex();

                showProgressDialog("Loading");
                // LinkedHashMap keeps the parameters in insertion order: qid, user, then option.
                HashMap<String, String> params = new LinkedHashMap<String, String>();
                params.put("qid", "" + id);
                params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
                // The stored index is zero-based and the server receives it one-based. For
                // example, the first row, index 0, is sent as "1", and the third row, index 2, as
                // "3".
                params.put("option", "" + (option + 1));
                placeRequest("sendanswer", BaseVO.class, params, false);

            } catch (Exception e) {
                e.printStackTrace();
                Util.toast("Please select an option", getActivity());
            }
        } else {
            Util.toast("You have already answered this question", getActivity());
        }
    }

    @OnClick(R.id.competition_detailed_screen_choice_submit)
    public void submitInputClicked() {
        if (answered.contains("no")) {
            // The typed text is sent as the option without trimming. An empty box is rejected, but
            // a single space has length 1 and is accepted.
            String value = inputTypeTextBox.getText().toString();
            if (value.length() > 0) {
                try {
                    showProgressDialog("Loading");
                    HashMap<String, String> params = new LinkedHashMap<String, String>();
                    params.put("qid", "" + id);
                    params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
                    params.put("option", value);
                    placeRequest("sendanswer", BaseVO.class, params, false);

                } catch (Exception e) {
                    e.printStackTrace();
                    Util.toast("Please select an option", getActivity());
                }
            } else {
                Util.toast("Input field can not be empty", getActivity());
            }
        } else {
            Util.toast("You have already answered this question", getActivity());
        }
    }

    @Override
    public void onAPIResponse(
            Object response,
            String apiMethod
    ) {
        super.onAPIResponse(response, apiMethod);
        if (apiMethod.equals("getcompetition")) {
            // The cross-fade from the progress view to the main view starts before status is
            // checked, so the main view is revealed even when the server reports failure.
            new CrossFader(progressDiv, mainDiv, 400).start();
            boolean status = ((SingleCompetitionVO) response).getStatus();
            String msg = ((SingleCompetitionVO) response).getMsg();

            if (status) {

                Option = ((SingleCompetitionVO) response).getCompetition().getQuestion();
                answered = ((SingleCompetitionVO) response).getCompetition().getAnswered();
                questionType = ((SingleCompetitionVO) response).getCompetition().getQuestiontype();
                // This is a substring test: any type containing "choices" gets the list and
                // initData. Every other type gets the text box, with the question shown directly.
                if (questionType.contains("choices")) {
                    choice = ((SingleCompetitionVO) response).getCompetition().getChoices();
                    choicesDiv.setVisibility(View.VISIBLE);
                    inputDiv.setVisibility(View.GONE);
                    initData();
                } else {
                    choicesDiv.setVisibility(View.GONE);
                    inputDiv.setVisibility(View.VISIBLE);
                    question.setText(Option);

                    if (answered.contains("yes")) {


                    }

                }

            } else {
                // On failure, the server's own message is shown in the dialog.
                showCustomErrorDialog(msg, true, false, true);
            }
        } else if (apiMethod.equals("sendanswer")) {

            boolean status = ((BaseVO) response).getStatus();
            String msg = ((BaseVO) response).getMsg();

            // On success, the server message is replaced by a fixed thank-you text. On failure,
            // the server message is shown with different dialog flags.
            if (status) {
                msg = "Thanks for entering the competition. We will announce the results shortly";
                showCustomErrorDialog(msg, true, false, true);
            } else {
                showCustomErrorDialog(msg, true, true, false);
            }

        }
    }

    @Override
    public void onErrorResponse(
            VolleyError error,
            String apiMethod
    ) {
        // Only delegates, so request failures for both methods are handled entirely by
        // BaseFragment.
        super.onErrorResponse(error, apiMethod);
    }
}
