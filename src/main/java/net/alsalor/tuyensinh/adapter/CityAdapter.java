/*
 * Adapts a list of City objects for a spinner. Each row shows the city's getTinhTp text in
 * row_spinner, and the row position doubles as the item id.
 */
package net.alsalor.tuyensinh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.model.model_api.listcity.City;

/**
 * Spinner adapter over the caller's own list of cities, so a refill of that list followed by
 * notifyDataSetChanged shows the new cities.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<City> cities;

    public CityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the position is the id, ids shift if the list is reordered.
        return position;
    }

    /**
     * BaseAdapter's default getDropDownView delegates here, so the dropdown uses this same row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused, and only a fresh row is inflated; parent supplies layout
        // params, but the row is not attached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_spinner, parent, false);
        }
        TextView tvCity = convertView.findViewById(R.id.tvCity);
        tvCity.setText(getItem(position).getTinhTp());
        return convertView;
    }
}
