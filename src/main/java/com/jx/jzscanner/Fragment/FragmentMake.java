/*
 * Certificate sample page for one of ten kinds, numbered 0 to 9. onCreateView restores the type
 * from the arguments and finds the views with initActivity. initType then picks the frame drawable
 * and the label, and chooses whether the frame images or the puzzle layout is visible. It also
 * sets isMakeSingle. The public setters and isMakeSingle let the host read or change the label,
 * drawables and flag after creation.
 */
package com.jx.jzscanner.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jx.jzscanner.R;

/**
 * Shows a sample frame and label for one certificate kind, chosen by the type passed to the
 * constructor (kept in the arguments, so a restored fragment has it too).
 */
public class FragmentMake extends Fragment {

    private View rootView;
    private ImageView iv_sample_scan_img;
    private ImageView iv_sample_scan_text;
    private TextView tv_sample_scan_name;
    private RelativeLayout rl_account_puzzle;
    private TextView tv_account_puzzle;
    /**
     * Values 0 to 9 are handled; any other value leaves the layout's defaults and isMakeSingle
     * false.
     */
    private int type;
    /**
     * Set by initType: true for types 0, 3, 5, 6, 8 and 9, false for 1, 2, 4 and 7.
     */
    private boolean isMakeSingle;

    /**
     * The framework recreates fragments through this constructor, which is why type is read back
     * from the arguments in onCreateView.
     */
    public FragmentMake() {
    }

    public FragmentMake(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cert_make_layout, container, false);
        // Arguments win over the field; without arguments type stays 0, so the single-side frame
        // case is shown.
        if (getArguments() != null) type = getArguments().getInt("type");
        // Must precede initType, which uses every view field that initActivity assigns.
        initActivity();

        initType();
        return rootView;
    }

    private void initType() {
        // Each handled case first hides one of the two layouts and shows the other, so switching
        // type never leaves both visible.
        switch (type) {
            case 0:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = true;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_single_frame);
                tv_sample_scan_name.setText("仅单面");
                break;
            case 1:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = false;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_head_frame);
                tv_sample_scan_name.setText("身份证");
                break;
            case 2:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = false;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_bank_frame);
                tv_sample_scan_name.setText("银行卡");
                break;
            case 3:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = true;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_double_frame);
                tv_sample_scan_name.setText("户口本");
                break;
            case 4:
                // Type 4 is the only case that hides the frame images and shows the puzzle layout,
                // so it sets the puzzle label instead of a frame drawable.
                hide_frame_layout();
                show_puzzle_layout();
                isMakeSingle = false;

                tv_sample_scan_name.setText("户口本(拼页)");
                tv_account_puzzle.setText("户主页");
                break;
            case 5:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = true;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_double_frame);
                tv_sample_scan_name.setText("护照");
                break;
            case 6:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = true;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_double_frame);
                tv_sample_scan_name.setText("驾驶证");
                break;
            case 7:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = false;

                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_double_frame);
                // Type 7 is the only case that also sets iv_sample_scan_text's background; the
                // others keep whatever the layout gives that view.
                iv_sample_scan_text.setBackgroundResource(R.drawable.cert_walk_one_two);
                tv_sample_scan_name.setText("行驶证");
                break;
            case 8:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = true;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_single_frame);
                tv_sample_scan_name.setText("房产证");
                break;
            case 9:
                hide_puzzle_layout();
                show_frame_layout();
                isMakeSingle = true;
                iv_sample_scan_img.setBackgroundResource(R.drawable.cert_single_frame);
                tv_sample_scan_name.setText("营业执照");
                break;
            default:
                break;
        }
    }

    /**
     * The show and hide helpers change visibility only, leaving drawables and text untouched.
     */
    public void show_frame_layout() {
        iv_sample_scan_img.setVisibility(View.VISIBLE);
        iv_sample_scan_text.setVisibility(View.VISIBLE);
    }

    public void hide_frame_layout() {
        iv_sample_scan_img.setVisibility(View.GONE);
        iv_sample_scan_text.setVisibility(View.GONE);
    }

    public void show_puzzle_layout() {
        rl_account_puzzle.setVisibility(View.VISIBLE);
    }

    public void hide_puzzle_layout() {
        rl_account_puzzle.setVisibility(View.GONE);
    }

    private void initActivity() {
        iv_sample_scan_img = rootView.findViewById(R.id.iv_sample_scan_img);
        iv_sample_scan_text = rootView.findViewById(R.id.iv_sample_scan_text);
        tv_sample_scan_name = rootView.findViewById(R.id.tv_sample_scan_name);
        rl_account_puzzle = rootView.findViewById(R.id.rl_account_puzzle);
        tv_account_puzzle = rootView.findViewById(R.id.tv_account_puzzle);
    }

    /**
     * This and the other view setters need onCreateView to have run first, since the view fields
     * are null before initActivity.
     */
    public void setName(String name) {
        tv_sample_scan_name.setText(name);
    }

    public String getName() {
        // Returns the text currently shown, so it reflects the last of initType or setName.
        return tv_sample_scan_name.getText().toString();
    }

    public void setImgFrame(int resource) {
        iv_sample_scan_img.setBackgroundResource(resource);
    }

    public void setScanText(int resource) {
        iv_sample_scan_text.setBackgroundResource(resource);
    }

    public void setPuzzleName(String name) {
        tv_account_puzzle.setText(name);
    }

    public boolean isMakeSingle() {
        return isMakeSingle;
    }

    public void setMakeSingle(boolean makeSingle) {
        // Changes only the flag; no view is updated.
        isMakeSingle = makeSingle;
    }
}
