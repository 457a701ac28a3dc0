/*
 * Shows a list of comments, each row with its text, the commenter's display name and its date. The
 * list is held by this adapter, starts empty and is replaced by setData. Rows reuse a holder
 * cached in the view tag.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.Comment;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ReviewsAdapter extends BaseAdapter {
	Context mContext;
    LayoutInflater inflater;
    /**
     * Starting with an empty list makes the count zero before setData is called.
     */
    List<Comment> data= new ArrayList<Comment>();
    private int size;
    
    public ReviewsAdapter(Context context) 
    {
    	this.mContext=context;
        inflater = LayoutInflater.from(mContext);
    }

	@Override
	public int getCount() {
		// The count follows whichever list setData last supplied.
		return data.size();
	}
	
	public void setData(List<Comment> dataList) 
	{
		// Only the reference is swapped, with no change notification, so the caller must request a
		// redraw.
		this.data = dataList;
	 }
	
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	 @Override
		public View getView(final int position, View view, ViewGroup arg2) 
		{
		 	ViewHolder Holder;
			if (view == null) 
			{
				// New rows are inflated and their text views cached; recycled rows reuse the
				// holder from their tag.
				view = inflater.inflate(R.layout.review_list_item, null);
				Holder = new ViewHolder();
				Holder.comment = (TextView) view.findViewById(R.id.review_list_item_comment);
				Holder.name = (TextView) view.findViewById(R.id.review_list_item_userName);
				Holder.date = (TextView) view.findViewById(R.id.review_list_item_time);
				view.setTag(Holder);
			} 
			else 
			{
					Holder =(ViewHolder) view.getTag();
			}
			String comment = data.get(position).getComment();
			// The display name is read through the comment's user info, so each comment needs that
			// object to bind.
			String name = data.get(position).getUserInfo().getDisplayname();
			String date = data.get(position).getCommentDate();
		 
			// Failed checks set blank text so recycled rows drop the earlier comment's values.
			if(Util.getNullCheck(comment)){Holder.comment.setText(comment);}
			else{Holder.comment.setText("");}
			if(Util.getNullCheck(name)){Holder.name.setText(name);}
			else{Holder.name.setText("");}
			if(Util.getNullCheck(date)){Holder.date.setText(date);}
			else{Holder.date.setText("");}
		   
			return view;
		}

		/**	
		 *Class that hold the view components
		 */
	class ViewHolder 
	{
		public TextView name,comment,date;
	}

}
