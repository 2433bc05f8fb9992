/*
 * Fills a grid with the fixed names in cities, one centered, padded TextView per cell, through an
 * inner adapter that reads the activity's array directly. The ButterKnife unbinder from onCreate
 * is released in onDestroy.
 */
package com.brarono.ebusiness;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class CitySelectActivity extends AppCompatActivity {

    Unbinder unbinder;

    @BindView(R.id.gridview_city)
    GridView gridviewCity;
    CityGridAdapter cityAdapter;

    /**
     * The adapter's count is this array's length, eleven cells.
     */
    String[] cities = new String[]{"深圳", "深圳", "深圳", "深圳", "深圳", "深圳", "深圳", "深圳", "深圳", "深圳", "深圳"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        unbinder = ButterKnife.bind(this);
        cityAdapter = new CityGridAdapter();
        gridviewCity.setAdapter(cityAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound grid field after the activity is torn down.
        unbinder.unbind();
    }

    /**
     * Holds only the most recently created cell view.
     */
    TextView cityTextView;

    class CityGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is the position itself, not the name at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every call, and convertView is not reused.
            cityTextView = new TextView(CitySelectActivity.this);

            cityTextView.setText(cities[position]);
            cityTextView.setGravity(Gravity.CENTER);
            cityTextView.setPadding(4, 4, 4, 4);
            return cityTextView;
        }
    }
}
