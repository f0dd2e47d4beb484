/*
 * Binds each string of the held array to one row and turns a tap on that row into a
 * WithDrawActivity launch, so the array's length is the row count.
 */
package com.rentalio.spintoearn.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.spintoearn.Activity.WithDrawActivity;
import com.rentalio.spintoearn.R;

/**
 * One row per payout amount; choosing a row opens WithDrawActivity with that amount as "rupee".
 */
public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String[] arrRedeem;

    public RedeemAdapter(Context context, String[] arrRedeem) {
        this.context = context;
        this.arrRedeem = arrRedeem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder is enough because onBindViewHolder casts the inflated root
        // itself to TextView, so item_redeem's root must be a TextView or binding throws
        // ClassCastException.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redeem, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText("\u20B9 " + arrRedeem[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads arrRedeem at the position captured at bind time; in
                // RedeemTest the row at index 1 passes "20", which WithDrawActivity prices at
                // 200000 coins.
                context.startActivity(new Intent(context, WithDrawActivity.class).putExtra("rupee", arrRedeem[position]));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrRedeem.length;
    }
}
