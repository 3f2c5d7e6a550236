/*
 * A plain BaseAdapter for a grid of images. It holds a list of image URL strings, reports one cell
 * per URL, and uses Glide to load each URL into the ImageView of a recycled or newly inflated
 * cell.
 */
package com.caltedor.myapplication.ui.factory.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltedor.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public
class MyGridViewAdapter extends BaseAdapter  {
    private Context context;
    private List<String> urls=new ArrayList<>();

    public MyGridViewAdapter(Context context) {
        this.context = context;
    }
   /**
    * Empties the current list, then keeps the given list itself as the data source, so later
    * changes to that list show up in the grid.
    */
   public  void addDatas(List<String> urls){
       this.urls.clear();
       this.urls=urls;
   }



    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Vholder vholder;
        // A cell is inflated, with its ImageView cached in a Vholder tag, only when no view is
        // handed back for reuse. Otherwise the cached holder is read back from the tag.
        if(convertView==null){
            vholder=new Vholder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_imageview, parent, false);
            vholder.imageView=convertView.findViewById(R.id.img_grid_pic);
            convertView.setTag(vholder);
        }else{
            vholder= (Vholder) convertView.getTag();
        }

        Glide.with(context).load(urls.get(position)).into(vholder.imageView);
        return convertView;
    }

    /**
     * ViewHolder
     */
    public class Vholder {
        ImageView imageView;
    }
}
