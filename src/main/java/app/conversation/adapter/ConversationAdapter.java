package app.conversation.adapter;

import a0.o.b.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.listener.ConversationCallback;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationClickListener;
import unnamed.ConversationSpeakListener;

import y.d.a.n;
import y.d.a.s.w.y_2;
import y.d.a.w.e;

/**
 * Two row layouts: an origin of "left" uses the sender layout (view type 0), and every other
 * origin uses the receiver layout (viewTypeRight). The type chosen in c and the holder built in f
 * must stay in step.
 */
public final class ConversationAdapter extends RecyclerView.e<RecyclerView.b0_2> {

   // view type 0 is the left (sender) item, this one the right (receiver) item
   public final int viewTypeRight;
   public boolean enabled;
   /**
    * Each bind overwrites this with the state of the row just bound, so it holds the last bound
    * row's state.
    */
   public boolean speaking;
   /**
    * Starts empty, so the count is 0 until a list is assigned.
    */
   public List<? extends ConversationModel> conversations;
   public boolean autoScroll;
   public ConversationCallback callback;

   /**
    * Holds the receiver layout's views. iv_src, iv_tar and progress_speaker use the same ids as in
    * the sender layout, so both layouts must define them.
    */
   public final class ReceiverViewHolder extends RecyclerView.b0_2 {

      public TextView inputText;
      public TextView outputText;
      public ImageView speakerIcon;
      public ImageView srcFlag;
      public ImageView tarFlag;
      public ImageView copyIcon;
      public ImageView deleteIcon;
      public ImageView fullIcon;
      public ProgressBar progressBar;

      public ReceiverViewHolder(View itemView) {
         super(itemView);
         d.e(itemView, "itemView");
         View view = itemView.findViewById(R.id.tv_input_receiver);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.tv_input_receiver)");
         this.inputText = (TextView)view;
         view = itemView.findViewById(R.id.tv_output_receiver);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.tv_output_receiver)");
         this.outputText = (TextView)view;
         view = itemView.findViewById(R.id.iv_speaker_receiver);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_speaker_receiver)");
         this.speakerIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_src);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_src)");
         this.srcFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_tar);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_tar)");
         this.tarFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_copy_receiver);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_copy_receiver)");
         this.copyIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_full_receiver);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_full_receiver)");
         this.fullIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_delete_receiver);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_delete_receiver)");
         this.deleteIcon = (ImageView)view;
         view = itemView.findViewById(R.id.progress_speaker);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.progress_speaker)");
         this.progressBar = (ProgressBar)view;
      }
   }

   /**
    * Holds the sender layout's views. The shared ids iv_src, iv_tar and progress_speaker must also
    * exist in this layout.
    */
   public final class SenderViewHolder extends RecyclerView.b0_2 {

      public TextView inputText;
      public TextView outputText;
      public ImageView speakerIcon;
      public ImageView srcFlag;
      public ImageView tarFlag;
      public ImageView copyIcon;
      public ImageView deleteIcon;
      public ImageView fullIcon;
      public ProgressBar progressBar;

      public SenderViewHolder(View itemView) {
         super(itemView);
         d.e(itemView, "itemView");
         View view = itemView.findViewById(R.id.tv_input_sender);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.tv_input_sender)");
         this.inputText = (TextView)view;
         view = itemView.findViewById(R.id.tv_output_sender);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.tv_output_sender)");
         this.outputText = (TextView)view;
         view = itemView.findViewById(R.id.iv_speaker_sender);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_speaker_sender)");
         this.speakerIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_src);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_src)");
         this.srcFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_tar);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_tar)");
         this.tarFlag = (ImageView)view;
         view = itemView.findViewById(R.id.iv_copy_sender);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_copy_sender)");
         this.copyIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_full_sender);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_full_sender)");
         this.fullIcon = (ImageView)view;
         view = itemView.findViewById(R.id.iv_delete_sender);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.iv_delete_sender)");
         this.deleteIcon = (ImageView)view;
         view = itemView.findViewById(R.id.progress_speaker);
         a0.o.b.d.d(view, "itemView.findViewById(R.id.progress_speaker)");
         this.progressBar = (ProgressBar)view;
      }
   }

   @Override
   public int a() {
      // One row per list entry, with no extra header or footer rows.
      return this.conversations.size();
   }

   @Override
   public int c(int position) {
      // Only an exact "left" origin gives type 0. Any other origin gives the right type.
      return a0.o.b.d.a(conversations.get(position).getOrigin(), "left")?0:this.viewTypeRight;
   }

   @Override
   public void e(RecyclerView.b0_2 holder, int position) {
      d.e(holder, "holder");
      ConversationModel conversation = conversations.get(position);
      int viewType = holder.g;
      if(viewType == 0) {
         SenderViewHolder leftItemHolder = (SenderViewHolder)holder;
         d.e(conversation, "conversation");
         // Only 1 means the entry is speaking and shows the stop icon; any other value shows the
         // speaker icon. The progress bar is hidden in both branches.
         if(conversation.getSpeaking() == 1) {
            leftItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            leftItemHolder.speakerIcon.setImageResource(R.drawable.ic_stop_grey);
            leftItemHolder.progressBar.setVisibility(View.GONE);
            this.speaking = true;
         } else {
            leftItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            leftItemHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_grey);
            leftItemHolder.progressBar.setVisibility(View.GONE);
            this.speaking = false;
         }

         TextView inputView = leftItemHolder.inputText;
         inputView.setText(conversation.getInputWord());
         leftItemHolder.outputText.setText(conversation.getTranslatedWord());
         String translatedWordLangCode = conversation.getTranslatedWordLangCode();
         String translatedWordCountryCode = conversation.getTranslatedWordCountryCode();
         // The listener keeps the position from bind time. It goes stale if rows move without
         // being rebound.
         leftItemHolder.speakerIcon.setOnClickListener(new ConversationSpeakListener(0, position, leftItemHolder, translatedWordLangCode, translatedWordCountryCode));
         // Sender rows use codes 3, 4 and 5 for copy, delete and full. The speak listener uses 0
         // for this row type.
         leftItemHolder.copyIcon.setOnClickListener(new ConversationClickListener(3, leftItemHolder, conversation));
         leftItemHolder.deleteIcon.setOnClickListener(new ConversationClickListener(4, leftItemHolder, conversation));
         leftItemHolder.fullIcon.setOnClickListener(new ConversationClickListener(5, leftItemHolder, conversation));
         View itemView = leftItemHolder.b;
         a0.o.b.d.d(itemView, "leftItemHolder.itemView");
         Context context = itemView.getContext();
         ImageView flagView = leftItemHolder.tarFlag;
         // A null country code leaves a flag view unchanged. A recycled holder can then keep the
         // previous row's flag.
         this.loadFlag(context, flagView, conversation.getTranslatedWordCountryCode());
         itemView = leftItemHolder.b;
         a0.o.b.d.d(itemView, "leftItemHolder.itemView");
         context = itemView.getContext();
         flagView = leftItemHolder.srcFlag;
         this.loadFlag(context, flagView, conversation.getInputWordCountryCode());
      } else if(viewType == this.viewTypeRight) {
         ReceiverViewHolder rightItemHolder = (ReceiverViewHolder)holder;
         d.e(conversation, "conversation");
         if(conversation.getSpeaking() == 1) {
            rightItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            rightItemHolder.speakerIcon.setImageResource(R.drawable.ic_stop_blue);
            rightItemHolder.progressBar.setVisibility(View.GONE);
            // Only receiver rows disable delete while their entry is speaking. Sender rows never
            // change the delete button's enabled state.
            rightItemHolder.deleteIcon.setEnabled(false);
            this.speaking = true;
         } else {
            rightItemHolder.speakerIcon.setVisibility(View.VISIBLE);
            rightItemHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_white);
            rightItemHolder.progressBar.setVisibility(View.GONE);
            rightItemHolder.deleteIcon.setEnabled(true);
            this.speaking = false;
         }

         TextView inputView = rightItemHolder.inputText;
         inputView.setText(conversation.getInputWord());
         rightItemHolder.outputText.setText(conversation.getTranslatedWord());
         String translatedWordLangCode = conversation.getTranslatedWordLangCode();
         String translatedWordCountryCode = conversation.getTranslatedWordCountryCode();
         rightItemHolder.speakerIcon.setOnClickListener(new ConversationSpeakListener(1, position, rightItemHolder, translatedWordLangCode, translatedWordCountryCode));
         // Receiver rows use codes 6, 7 and 8 for copy, delete and full, and speak code 1.
         rightItemHolder.copyIcon.setOnClickListener(new ConversationClickListener(6, rightItemHolder, conversation));
         rightItemHolder.deleteIcon.setOnClickListener(new ConversationClickListener(7, rightItemHolder, conversation));
         rightItemHolder.fullIcon.setOnClickListener(new ConversationClickListener(8, rightItemHolder, conversation));
         View itemView = rightItemHolder.b;
         a0.o.b.d.d(itemView, "rightItemHolder.itemView");
         Context context = itemView.getContext();
         ImageView flagView = rightItemHolder.srcFlag;
         this.loadFlag(context, flagView, conversation.getInputWordCountryCode());
         itemView = rightItemHolder.b;
         a0.o.b.d.d(itemView, "rightItemHolder.itemView");
         context = itemView.getContext();
         flagView = rightItemHolder.tarFlag;
         this.loadFlag(context, flagView, conversation.getTranslatedWordCountryCode());
      }

   }

   @Override
   public RecyclerView.b0_2 f(ViewGroup parent, int viewType) {
      d.e(parent, "parent");
      View view;
      // Type 0 inflates the left layout, and any other type inflates the right one. attachToRoot
      // is false because the RecyclerView attaches the row itself.
      if(viewType == 0) {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_conversation_view_left, parent, false);
         d.d(view, "LayoutInflater.from(pare…  false\n                )");
         return (RecyclerView.b0_2)(new SenderViewHolder(view));
      } else {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_conversation_view_right, parent, false);
         d.d(view, "LayoutInflater.from(pare…  false\n                )");
         return (RecyclerView.b0_2)(new ReceiverViewHolder(view));
      }
   }

   /**
    * Does nothing for a null code. Otherwise the URL is the code plus ".png", e.g. "US" gives
    * ".../flags/US.png".
    */
   public final void loadFlag(Context context, ImageView imageView, String countryCode) {
      if(countryCode != null) {
         String flagUrl = ("http://flags.example/flags/" + countryCode) + ".png";
         d.c(context);
         // The request is built on the application context rather than the passed context.
         n requestBuilder = y.d.a.b.d(context.getApplicationContext()).k();
         requestBuilder.x(flagUrl);
         n cachedBuilder = (n)requestBuilder.e(y_2.a_3);
         cachedBuilder.w(new FlagLoadListener());
         cachedBuilder.a(e.s()).u(imageView);
      }

   }

   /**
    * Defaults: an empty list, with enabled and autoScroll both true.
    */
   public ConversationAdapter() {
      this.viewTypeRight = 1;
      this.enabled = true;
      this.conversations = (List<ConversationModel>)(new ArrayList());
      this.autoScroll = true;
   }
}
