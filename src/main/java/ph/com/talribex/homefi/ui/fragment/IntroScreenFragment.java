package ph.com.talribex.homefi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.homefi.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link IntroScreenFragment.OnFragmentInteractionListener}
 * interface.
 * Use the {@link IntroScreenFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroScreenFragment extends Fragment {
    /**
     * Bundle keys for newInstance arguments; the fragment reads them back in onCreate(Bundle), so both
     * sides must use the same constant.
     */
    private static final String ARG_LABEL1 = "param1";
    private static final String ARG_LABEL2 = "param2";
    private static final String ARG_ICON = "param3";

    private String label1Text;
    private String label2Text;
    /**
     * Drawable resource id for the icon, falling back to R.drawable.slide1_icon when the argument
     * is absent.
     */
    private int iconResId;

    private OnFragmentInteractionListener listener;

    @BindView(R.id.introLabel1TextView)
    TextView introLabel1TextView;
    @BindView(R.id.introLabel2TextView)
    TextView introLabel2TextView;
    @BindView(R.id.introImageViewIcon)
    ImageView introImageViewIcon;

    public IntroScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param label1 Heading; null or empty hides it.
     * @param label2 Body text.
     * @param iconResId Drawable resource id of the icon.
     * @return A new instance of fragment IntroScreenFragment.
     */
    public static IntroScreenFragment newInstance(String label1, String label2, int iconResId) {
        // Values go through the arguments Bundle rather than fields so they survive the fragment
        // being recreated through the empty constructor.
        IntroScreenFragment  fragment = new IntroScreenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LABEL1, label1);
        args.putString(ARG_LABEL2, label2);
        args.putInt(ARG_ICON, iconResId);
        // setArguments stores the Bundle that getArguments() later returns in onCreate(Bundle).
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intro_screen, container, false);
        // The returned Unbinder is dropped, so the bound views are never cleared here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails fast with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be null when the fragment was built with the plain constructor, in which
        // case the labels stay null and iconResId stays 0.
        if (getArguments() != null) {
            label1Text = getArguments().getString(ARG_LABEL1);
            label2Text = getArguments().getString(ARG_LABEL2);
            // The default applies only when ARG_ICON is missing; an explicit 0 passes through
            // unchanged.
            iconResId = getArguments().getInt(ARG_ICON, R.drawable.slide1_icon);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so a detached fragment does not keep it.
        listener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty or null first label hides its view entirely, so the layout collapses.
        if (!TextUtils.isEmpty(label1Text)) {
            introLabel1TextView.setVisibility(View.VISIBLE);
            introLabel1TextView.setText(label1Text);
        } else {
            introLabel1TextView.setVisibility(View.GONE);
        }
        // The second label is only overwritten when non-empty; otherwise whatever text the layout
        // sets stays visible.
        if (!TextUtils.isEmpty(label2Text)) {
            introLabel2TextView.setText(label2Text);
        }
        introImageViewIcon.setImageResource(iconResId);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }
}
