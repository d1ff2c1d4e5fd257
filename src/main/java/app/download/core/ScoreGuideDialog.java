/*
 * Dialog that asks the user for a one-to-five star rating and, for five stars, sends them to an
 * app market page. The constructor inflates the layout and builds the title around the installed
 * app's label. It also wires the star, close and commit buttons and logs an analytics event. show
 * makes the dialog non-cancelable and records the current time in PreferenceStore. Committing any
 * rating writes a boolean through PrefsStore3, and isScoreGuideShown reads a boolean from that
 * store with a default of false.
 */
package app.download.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.leidian.loud.R;

/**
 * 五星好评引导弹窗
 * */

public class ScoreGuideDialog extends Dialog {

    /**
     * Inflated without a parent and attached by setContentView at the end of the constructor.
     */
    public View contentView;
    public ImageView closeButton,starOne,starTwo,starThree,starFour,starFive;
    public Button commitButton;
    /**
     * Maps star counts 1 to 5 to their images, keyed from 1 so selectStars can look up index i +
     * 1.
     */
    public SparseArray<ImageView> starImages = new SparseArray<>();
    /**
     * -1 means no star chosen yet; commit refuses to continue until a star click sets it to a
     * value from 1 to 5.
     */
    public int selectedStars = -1;

    public ScoreGuideDialog(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.app_dialog_layout_score_guide_tips,null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringHelper.getString(""))));
        }
        closeButton = contentView.findViewById(R.id.voice_dialog_score_guide_close);
        commitButton = contentView.findViewById(R.id.voice_dialog_score_guide_btn_commit);
        starOne = contentView.findViewById(R.id.voice_dialog_star_one);
        starTwo = contentView.findViewById(R.id.voice_dialog_star_two);
        starThree = contentView.findViewById(R.id.voice_dialog_star_three);
        starFour = contentView.findViewById(R.id.voice_dialog_star_four);
        starFive = contentView.findViewById(R.id.voice_dialog_star_five);

        TextView titleDesc = contentView.findViewById(R.id.voice_dialog_score_guide_title_desc);
        StringBuilder title = new StringBuilder().append(StringHelper.getString(""));
        Context dialogContext = getContext();
        KotlinChecks.checkArgumentNotNull(dialogContext, StringHelper.getString(""));
        String appName;
        try {
            // Label of the installed application
            int labelRes = dialogContext.getPackageManager()
                    .getPackageInfo(dialogContext.getPackageName(), 0).applicationInfo.labelRes;
            appName = dialogContext.getResources().getString(labelRes);
            KotlinChecks.checkExpressionValueNotNull(appName, StringHelper.getString(""));
        } catch (Exception e) {
            e.printStackTrace();
            appName = "";
        }
        // The title is a prefix string, the app name, then a suffix string.
        titleDesc.setText(title.append(appName).append(StringHelper.getString("")).toString());

        starImages.put(1,starOne);
        starImages.put(2,starTwo);
        starImages.put(3,starThree);
        starImages.put(4,starFour);
        starImages.put(5,starFive);

        // Each star selects itself and every star before it.
        starOne.setOnClickListener(v -> selectStars(1));
        starTwo.setOnClickListener(v -> selectStars(2));
        starThree.setOnClickListener(v -> selectStars(3));
        starFour.setOnClickListener(v -> selectStars(4));
        starFive.setOnClickListener(v -> selectStars(5));
        // Closing logs an event and dismisses without writing the preference that commit writes.
        closeButton.setOnClickListener(v -> {
            AnalyticsLogger.logEvent(StringHelper.getString(""),
                    StringHelper.getString(""));

            dismiss();
        });
        commitButton.setOnClickListener(v ->{
            // With no star chosen the dialog stays open and only shows a notice.
            if(selectedStars == -1){
                ToastHelper.showNotice(StringHelper.getString(""));
                return;
            }

            // Written before the branch, so every rating from 1 to 5 records it.
            PrefsStore3.getDefault().putBoolean2(StringHelper.getString(""),
                    true);
            // Only a five-star rating opens the market; ratings of 1 to 4 show a notice and
            // dismiss.
            if (selectedStars > 4) {

                AnalyticsLogger.logEvent(StringHelper.getString(""), StringHelper.getString(""));

                openMarket();
                dismiss();
            } else {
                ToastHelper.showNotice(StringHelper.getString(""));
                dismiss();
            }
        });

        AnalyticsLogger.logEvent(StringHelper.getString(""), StringHelper.getString(""));

        setContentView(contentView);
    }

    /**
     * Returns false when the key was never written.
     */
    public static boolean isScoreGuideShown(){

        return PrefsStore3.getDefault().prefs.getBoolean(StringHelper.getString("")
                ,false
        );
    }


    public static ScoreGuideDialog show(Context context){
        ScoreGuideDialog dialog = new ScoreGuideDialog(context);
        // Neither the back key nor a touch outside closes it, so the user can leave only through
        // the close button or a successful commit.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        String key = StringHelper.getString("");
        // Stores the current time in milliseconds under a key built by UiStringHelper.finish,
        // after the dialog is already shown.
        PreferenceStore.Holder.INSTANCE.put(
                AppInitializer.Holder.INSTANCE.getContext(),
                StringHelper.getString(""),
                UiStringHelper.finish("", new StringBuilder(), key),
                System.currentTimeMillis()
        );

        return dialog;
    }



    public final void openMarket() {
        // When Prefs.isSpecialChannel() returns false, no intent is sent and only a notice
        // appears.
        if (Prefs.isSpecialChannel()) {

            Context context = getContext();
            // On the ROM matching DeviceRom.ROM_NAMES[0], the intent targets one package and
            // carries this app's package name as an extra; it is started without a try, so
            // ActivityNotFoundException propagates.
            if (DeviceRom.ROM_NAMES[0].equals(DeviceRom.current().name)) {
                Intent intent = new Intent(StringHelper.getString(""));
                intent.setPackage(StringHelper.getString(""));
                intent.putExtra(StringHelper.getString(""), context.getPackageName());
                // The flag allows starting an activity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // Other ROMs get an intent whose URI is a prefix plus the package name; a missing
                // handler is logged to analytics and printed instead of crashing.
                Uri uri = Uri.parse(StringHelper.getString("") + context.getPackageName());
                Intent intent = new Intent(StringHelper.getString(""), uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AnalyticsLogger.logError(StringHelper.getString(""), e.getMessage());
                    e.printStackTrace();
                }
            }

        } else {
            ToastHelper.showNotice(StringHelper.getString(""));
        }
    }

    public final void selectStars(int stars){
        selectedStars = stars;
        int length = starImages.size();
        // Resets all five stars to unselected, then lights stars 1 through stars; selectStars(3)
        // leaves stars 1 to 3 selected and 4 and 5 unselected.
        for(int i = 0; i < length; i++){
            starImages.get(i + 1).setImageResource(R.mipmap.app_score_guide_start_not_select);
        }

        for(int i = 0; i < stars; i++){
            starImages.get(i + 1).setImageResource(R.mipmap.app_score_guide_start_select);
        }
    }
}
