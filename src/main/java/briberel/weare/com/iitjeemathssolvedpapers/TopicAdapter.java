/*
 * Adapts a list of TopicItem to topic_item rows. onCreateViewHolder inflates a row, and the
 * ViewHolder looks up its text and image views once. onBindViewHolder fills them from the item at
 * that position and sets a click handler that passes the item to the listener given at
 * construction. The list is held by reference, so RecyclerView sees later changes to it only after
 * a notify call.
 */
package briberel.weare.com.iitjeemathssolvedpapers;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds each TopicItem to a row and hands a tapped row's item to the listener.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {
    public interface OnTopicClickListener {
        void onTopicClick(TopicItem topicItem);
    }

    private Context context;
    private ArrayList<TopicItem> topicItems;
    private OnTopicClickListener listener;

    public TopicAdapter(Context context, ArrayList<TopicItem> topicItems, OnTopicClickListener listener) {
        this.context = context;
        this.topicItems = topicItems;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TopicItem topicItem = topicItems.get(position);
        holder.textView.setText(topicItem.title);
        holder.imageView.setImageResource(topicItem.image);
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; a string it cannot parse
        // throws IllegalArgumentException during binding.
        holder.itemView.setBackgroundColor(Color.parseColor(topicItem.color));
        // The handler is replaced on every bind, so a recycled row always reports the item it
        // currently shows. A null listener throws on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTopicClick(topicItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topicItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
