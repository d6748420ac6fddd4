/*
 * Runs a city-picking screen backed by an ItemStore database: a scrolling city list with a letter
 * side bar, a search box, a located-city slot, and grids of history and hot cities in the list
 * header. onCreate sets the layout and calls initViews, which reads the picker config from the
 * launching intent, styles the views, loads every city and the index letters, builds the header
 * once, and wires all listeners. Header buttons, the location slot and search suggestions all lead
 * to finishWithCity, which records a timestamp for the city's code, posts the City on the default
 * EventBus, returns it as the activity result and finishes. The activity registers with EventBus
 * in initViews and unregisters in onDestroy. Location results reach whenLocationSucc on the main
 * thread and refresh the slot through updateLocation.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gandroidkuj.ujbctseasy.R;

import base.strings.StringDecoder;
import core.framework.ui.base.page.host.PageHostActivity;

import lib.util.codec.text.ByteStringCodec;
import lib.util.sql.text.ByteArrayTextReaderC;

import app.data.store.ItemStore;
import app.ui.list.SearchAdapter;
import app.ui.list.ItemAdapter;
import app.citypicker.adapter.HeaderWrapperAdapter;
import app.main.core.city.picker.ui.adapter.listener.ItemListener;
import app.module.location.picker.city.model.City;
import lib.widget.citypicker.core.picker.model.CityPickerConfig;
import lib.widget.citypicker.core.picker.model.LocationEvent;
import lib.widget.citypicker.core.picker.model.CloseEvent;
import ui.display.DensityUtils;
import lib.widget.citypicker.core.picker.util.Drawables;
import lib.widget.citypicker.core.picker.util.Screen;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends PageHostActivity implements View.OnClickListener, ItemListener<City>, WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Source of every color, text size, flag, hot-city setting and database name used here;
     * initViews replaces it with a default when the intent carries none.
     */
    public CityPickerConfig config;

    public String[] hotCityNames;
    /**
     * Starts as the configured count, but while the header is built it is overwritten with the
     * value clamped to 12.
     */
    public int hotCityCount;

    public ItemStore dao;

    public List<City> allCities;
    public List<String> indexItems;
    public boolean showLocation;
    /**
     * City shown in the location slot; a tap on the slot finishes with this value, so it stays
     * null until a location event matches exactly one city.
     */
    public City  selectedCity;

    public View titleBar;
    public ImageButton backButton;
    public RefreshRecyclerView cityList;
    public WaveSideBar sideBar;
    public AutoCompleteTextView searchInput;
    public ImageButton clearButton;

    public HashMap<String, Integer> letterPositions;//记录字母首字母的位置

    public ItemAdapter cityAdapter;
    public SearchAdapter searchAdapter;

    public View this_header;
    public TextView tv_location;
    public FrameLayout fl_locationCity;
    public TextView tv_locationAction;
    public TextView tv_historyCityTitle;
    public GridLayout gl_historyCity;
    public TextView tv_hotCityTitle;
    public GridLayout gl_hotCity;
    /**
     * Set while the header is built, before any createButton call, because every grid button takes
     * this as its width.
     */
    public int buttonWidth;//gl中.child宽度
    public List<City> historyCities;
    public List<City> hotCities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.la0);
        initViews();
    }

    /**
     * Does all setup in a fixed order: config, views and styling, EventBus registration, database
     * loads, list adapter, header, then side bar and search wiring; the header needs buttonWidth
     * and the loaded data, so the order matters.
     */
    public void initViews() {
        Intent  intentExtra = getIntent();
        config = intentExtra.getParcelableExtra(StringDecoder.decode(new byte[]{}, 149));
        if (config == null) {
            config = new CityPickerConfig(getApplicationContext());//无论何种方式，通过CityPickerActivity进入，都能保证有此数据
        }
        // The context is overwritten with the application context even when the config came from
        // the intent, so Drawables.create below always gets a usable context.
        config.context = getApplicationContext();
        showLocation = config.showLocation;
        selectedCity = null;
        hotCityNames = config.hotCityNames;
        hotCityCount = config.hotCityCount;

        titleBar = (View) findViewById(R.id.psn);
        backButton = (ImageButton) findViewById(R.id.nic);
        clearButton = (ImageButton) findViewById(R.id.vbn);
        cityList = (RefreshRecyclerView) findViewById(R.id.thi);
        sideBar = (WaveSideBar) findViewById(R.id.vsr);
        searchInput = (AutoCompleteTextView) findViewById(R.id.h08);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);


        titleBar.setBackgroundDrawable(Drawables.create(this.config.context, this.config.titleBarColor));
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.searchTextSize);
        searchInput.setTextColor(config.searchTextColor);
        searchInput.setBackgroundDrawable(Drawables.create(config.context, config.searchBarColor));
        backButton.setImageDrawable(Drawables.create(config.context, config.iconColor));
        sideBar.setTextColor(config.textColor);
        sideBar.setTextSize(config.sideBarTextSize);

        // With a translucent status bar the title bar must grow by the status bar height, or its
        // content would be drawn under the status bar.
        if (config.translucentStatusBar) {
            //沉浸式状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Context context = getApplicationContext();
            int statusBarHeight = Screen.statusBarHeight;
            // A cached height that is not positive is looked up by reflection and cached in
            // Screen; on any exception the trace is printed and the cached value is used as it is.
            if(statusBarHeight <= 0) {
                //利用反射获取状态栏高度
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, 144));
                    Object o = clazz.newInstance();
                    Field field = clazz.getField(ByteStringCodec.decode(new byte[]{}, 103));
                    int i = Integer.parseInt(field.get(o).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(i);
                    Screen.statusBarHeight = statusBarHeight;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: a 60 px status bar and a 120 px x1a dimension give a 180 px title bar, and
            // the top padding grows by 60 px so the content sits below the status bar.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight + getApplicationContext().getResources().getDimensionPixelSize(R.dimen.x1a)
            );
            titleBar.setPadding(0, titleBar.getPaddingTop() + statusBarHeight, 0, 0);
            titleBar.setLayoutParams(params);
        }

        // Must run before any LocationEvent is posted, or whenLocationSucc never fires; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);


        this.dao = new ItemStore(getApplicationContext(), config.databaseName);

        // Full city list for the main list, the side bar scan and the search adapter; the cursor
        // is closed once the rows are read.
        Cursor cursor2 = this.dao.getDatabase().query(ByteStringCodec.decode(new byte[]{}, 223));
        List<City> allCities = this.dao.readItems(cursor2);
        cursor2.close();
        this.allCities = allCities;


        Cursor cursor3 = this.dao.getDatabase().query(StringDecoder.decode(new byte[]{}, 185));
        // Capacity is the row count plus one because a fixed first entry is added before the
        // database letters.
        List<String> indexItems = new ArrayList<String>(cursor3.getCount() + 1);
        indexItems.add(ByteStringCodec.decode(new byte[]{}, 129));
        while (cursor3.moveToNext()) {
            // Each row adds the value of one named column, in cursor order, after the fixed first
            // entry.
            indexItems.add(cursor3.getString(cursor3.getColumnIndex(StringDecoder.decode(new byte[]{}, 198))));
        }
        cursor3.close();
        this.indexItems = indexItems;


        cityAdapter = new ItemAdapter(getApplicationContext(), config.textColor);

        cityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cityList.setAdapter(cityAdapter);

        //创建列表头部
        if (this_header == null) {
            this_header = LayoutInflater.from(this).inflate(R.layout.d41,  cityList.getRecyclerView(), false);
            tv_location = (TextView)this_header.findViewById(R.id.uh8);
            fl_locationCity = (FrameLayout)this_header.findViewById(R.id.e2b);
            tv_locationAction = (TextView)this_header.findViewById(R.id.lae);
            tv_historyCityTitle = (TextView)this_header.findViewById(R.id.q6v);
            gl_historyCity = (GridLayout)this_header.findViewById(R.id.gxn);
            tv_hotCityTitle = (TextView)this_header.findViewById(R.id.wbw);
            gl_hotCity = (GridLayout)this_header.findViewById(R.id.dd0);

            // Screen width comes from the Screen cache and, if that is not positive, from the
            // default display, which is then cached. Example for buttonWidth below: width 1080,
            // grid padding 30 on each side, 3 columns, 10 dp = 30 px, so (1080 − 60) / 3 − 30 =
            // 310 px.
            int  screenWidth = Screen.screenWidth;
            Context context = getApplicationContext();
            if(screenWidth <= 0) {
                WindowManager wm = (WindowManager) context.getSystemService(ByteStringCodec.decode(new byte[]{}, 61));
                Display display = wm.getDefaultDisplay();
                screenWidth = display.getWidth();
                Screen.screenWidth = screenWidth;
            }

            // width of one grid cell, minus the button's right margin
            buttonWidth = (screenWidth - gl_historyCity.getPaddingRight() - gl_historyCity.getPaddingLeft()) / gl_historyCity
                    .getColumnCount()
                    - DensityUtils.dpToPx(this, 10.0F);

            //更新定位的城市
            updateLocation(selectedCity);


            // History rows are capped at 12: a count of 15 gives 12, a count of 5 gives 5. The
            // clamped value is passed to buildArgs with an empty string as the query arguments.
            int historyCityCount = (hotCityCount > 12)? 12 : hotCityCount;
            hotCityCount = historyCityCount;
            ItemStore dao = this.dao;
            cursor2 = dao.getDatabase().query(ByteStringCodec.decode(new byte[]{}, 70), ByteArrayTextReaderC.buildArgs(historyCityCount, ""));
            historyCities = dao.readItems(cursor2);
            cursor2.close();

            // With at least one history city the grid is cleared and rebuilt; otherwise the title
            // and grid are removed from the layout with GONE.
            if(historyCities.size() > 0) {
                tv_historyCityTitle.setVisibility(View.VISIBLE);
                gl_historyCity.setVisibility(View.VISIBLE);
                gl_historyCity.removeAllViews();
                int i = 0;
                while (i < historyCities.size()) {
                    City historyCity = historyCities.get(i);
                    Button button = createButton();
                    button.setText(historyCity.name);
                    button.setOnClickListener(this);
                    button.setTag(historyCity);//onClick读取该城市
                    // Every grid button shares id iev, so onClick sends each one to the same
                    // branch, which reads the City from the tag.
                    button.setId(R.id.iev);
                    gl_historyCity.addView(button);
                    i++;
                }
            } else {
                tv_historyCityTitle.setVisibility(View.GONE);
                gl_historyCity.setVisibility(View.GONE);
            }




            // With configured hot-city names, the selection is a prefix plus one fixed piece per
            // name (at most 12), and the first character of the joined pieces is cut off by
            // substring(1). Example: 3 names give 3 pieces. The names array is the query argument
            // list.
            String[] names = hotCityNames;
            if(names != null && names.length != 0) {
                ItemStore dao2 = this.dao;
                int hotCityCount = names.length;
                if (hotCityCount >= 12) {
                    hotCityCount = 12;
                }
                StringBuffer buffer = new StringBuffer();
                int i = 0;
                while (i < hotCityCount) {
                    buffer.append(ByteStringCodec.decode(new byte[]{}, 178));
                    i++;
                }

                oOO0O0.o00o0Oo.ooO0o0Oo.ooO0o0Oo database = dao2.getDatabase();
                StringBuilder typesb = new StringBuilder();
                typesb.append(ByteStringCodec.decode(new byte[]{}, 148));
                typesb.append(buffer.substring(1, buffer.length()));
                Cursor cursor = database.query(
                        ByteArrayTextReaderC.decodeSelection(new byte[]{-39}, 240, typesb), names);
                this.hotCities = dao2.readItems(cursor);

                cursor.close();
            }else{
                // With no configured names, a separate query runs with the fixed argument "12".
                ItemStore dao10 = this.dao;
                cursor2 = dao10.getDatabase().query(ByteStringCodec.decode(new byte[]{}, 137), "12");
                this.hotCities = this.dao.readItems(cursor2);
                cursor2.close();

            }



            // Same button building as for history; a null or empty hot list hides the title and
            // grid.
            if(hotCities != null && !hotCities.isEmpty()) {
                tv_hotCityTitle.setVisibility(View.VISIBLE);
                gl_hotCity.setVisibility(View.VISIBLE);
                gl_hotCity.removeAllViews();
                int i = 0;
                while (i < hotCities.size()) {
                    City hotCity = hotCities.get(i);
                    Button button = createButton();
                    button.setText(hotCity.name);
                    button.setOnClickListener(this);
                    button.setTag(hotCity);
                    button.setId(R.id.iev);
                    gl_hotCity.addView(button);
                    i++;
                }
            } else {
                tv_hotCityTitle.setVisibility(View.GONE);
                gl_hotCity.setVisibility(View.GONE);

            }
        }

        // register the list header with the adapter
        if (cityList.getAdapter() != null) {
            // The header is stored under the current header count plus 10000, so a first header
            // gets key 10000.
            HeaderWrapperAdapter adapter = cityList.getAdapter();
            adapter.headerViews.put(adapter.getHeaderCount() + 10000, this_header);
        }

        cityList.setOnItemClickListener(this);
        // Pull-to-refresh is turned off; the list never reloads by gesture.
        cityList.refreshLayout.setEnabled(false);

        List<City> cities = allCities;
        // A null city list becomes an empty list, so the adapter never holds null.
        cityAdapter.items = cities == null ? new ArrayList<>(0) : cities;
        cityAdapter.notifyDataSetChanged();

        // A fresh cache each time, sized to the number of index letters; onSelectIndexItem fills
        // it lazily.
        this.letterPositions = new HashMap<>(indexItems.size());
        sideBar.setIndexItems(indexItems.toArray(new String[indexItems.size()]));//将L转化为数组
        sideBar.setOnSelectIndexItemListener(this);

        // Search suggestions come from the same full city list and store as the main list.
        searchAdapter = new SearchAdapter(getApplicationContext(), allCities, this.dao);

        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    //更新定位的城市
    public final void updateLocation(City city) {
        if(tv_location == null){
            return;
        }
        // With location turned off the slot is hidden and selectedCity is left as it is.
        if(!showLocation){
            tv_location.setVisibility(View.GONE);
            return;
        }

        tv_location.setVisibility(View.VISIBLE);

        this.selectedCity = city;
        if(city != null){
            tv_location.setText(city.name);
            tv_locationAction.setVisibility(View.VISIBLE);
            fl_locationCity.setOnClickListener(this);
        }else{
            tv_location.setText(getResources().getString(R.string.j6b));
            tv_locationAction.setVisibility(View.INVISIBLE);
            fl_locationCity.setOnClickListener(null);
        }
    }

    //创建历史城市热城市的 child
    public Button createButton() {
        /* margin 右边和下边  padding间距 */
        int margin = DensityUtils.dpToPx(getApplicationContext(), 10.0F);
        int padding = DensityUtils.dpToPx(getApplicationContext(), 3.0F);

        Button button = new Button(this);

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = DensityUtils.dpToPx(getApplicationContext(), 42.0F);
        params.width = buttonWidth;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        button.setLayoutParams(params);

        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.g44);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(com.qq.e.R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        return button;
    }

    /**
     * The city must not be null, since its code is read at once. Its code is found, a timestamp
     * row is written for it, and only then is the city posted and returned.
     */
    public void finishWithCity(City city) {
        //更新城市排序，以记录历史
        ItemStore dao = this.dao;
        String code;
        if (!TextUtils.isEmpty(city.code)) {
            code = city.code;
        } else {
            // look the code up by name, then by alias, then by abbreviation
            Cursor cursor = dao.getDatabase().query(ByteStringCodec.decode(new byte[]{}, 130), city.name);
            if (cursor.moveToNext()) {
                code = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 10)));
                cursor.close();
            } else if (!TextUtils.isEmpty(city.alias)) {
                Cursor aliasCursor = dao.getDatabase().query(ByteStringCodec.decode(new byte[]{}, 46), city.alias);
                if (aliasCursor.moveToNext()) {
                    code = aliasCursor.getString(aliasCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 8)));
                    aliasCursor.close();
                } else {
                    code = null;
                }
            } else {
                Cursor abbreviationCursor = dao.getDatabase().query(StringDecoder.decode(new byte[]{}, 102), city.abbreviation);
                if (abbreviationCursor.moveToNext()) {
                    code = abbreviationCursor.getString(abbreviationCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 245)));
                    abbreviationCursor.close();
                } else {
                    code = null;
                }
            }
        }
        // When no code is found, no history row is written, but the city is still posted and
        // returned.
        if (code != null) {
            ContentValues values = new ContentValues(2);
            values.put(ByteStringCodec.decode(new byte[]{}, 223), "" + System.currentTimeMillis());
            // insert a new history row when no existing row was updated
            if (dao.getDatabase().update(StringDecoder.decode(new byte[]{}, 6), SQLiteDatabase.CONFLICT_REPLACE, values,
                    StringDecoder.decode(new byte[]{}, 208), code) <= 0) {
                values.put(StringDecoder.decode(new byte[]{}, 252), code);
                dao.getDatabase().insert(ByteStringCodec.decode(new byte[]{}, 207), SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        }

        // Listeners on the default bus get the chosen City even when the caller did not ask for a
        // result.
        EventBus.getDefault().post(city);

        // 如果用户通过调用startActivityForResult来启动本Activity,此处就会返回给调用者
        Intent data = new Intent();
        data.putExtra(StringDecoder.decode(new byte[]{}, 208), city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CloseEvent is posted before this activity unregisters; that ordering has no effect on
        // this activity itself, since it has no subscriber for that event.
        EventBus.getDefault().post(new CloseEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Branches by view id: back button, clear button, location slot, or any history or hot
        // grid button.
        int id = v.getId();
        if (id == R.id.nic) {
            onBackPressed();

        }else if (id == R.id.vbn) {
            searchInput.setText("");

        } else if (id == R.id.e2b) {
            finishWithCity(selectedCity);

        } else if (id == R.id.iev) {
            // /点击索引城市条目
            City city = (City) v.getTag();
            finishWithCity(city);
        }
    }

    @Override
    public void onSelectIndexItem(String cityPinyin) {
        if(ByteStringCodec.decode(new byte[]{}, 9).equals(cityPinyin)) {
            scrollToPosition(0);
        } else {
            Integer indexInList = this.letterPositions.get(cityPinyin);
            if(indexInList != null) {
                // The header count is added because list positions include header rows. Example:
                // first match at index 40 with one header gives position 41.
                scrollToPosition(indexInList.intValue() + this.cityAdapter.getHeaderCount());
                return;
            }

            // If no city's pinyin matches, nothing is cached and the list does not move.
            int i = 0;
            while(i < this.allCities.size()) {
                City item = this.allCities.get(i);
                String pinyin = item.pinyin;
                if(pinyin.equals(cityPinyin)) {
                    this.letterPositions.put(cityPinyin, i);
                    scrollToPosition(i + this.cityAdapter.getHeaderCount());
                    break;
                }

                i++;
            }
        }
    }

    /**
     * An offset of 0 puts the target item at the top edge of the list, not just somewhere on
     * screen.
     */
    public void scrollToPosition(int position) {
        // bring the item to the top of the list
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) cityList.getRecyclerView().getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter supplies the clicked City; its name is written into the search box
        // before the screen finishes.
        City city = (City)parent.getAdapter().getItem(position);
        searchInput.setText(city.name);
        finishWithCity(city);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space, so the input does not change width
        // as text is typed or cleared.
        clearButton.setVisibility(s.length() > 0? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * MAIN thread mode means the header views can be changed here whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent locationEvent) {
        String cityName = locationEvent.cityName;

        ItemStore dao = this.dao;

        Cursor cursor = dao.getDatabase().query(StringDecoder.decode(new byte[]{}, 33), cityName);
        List<City> cities = dao.readItems(cursor);
        cursor.close();

        // When the full name matches nothing, its last two characters are replaced by a fixed
        // suffix and the query runs again. Example: a 5-character name keeps its first 3
        // characters plus that suffix.
        if(cities.size() <= 0){
            // retry with the last two characters replaced
            String other = new StringBuilder(cityName).replace(cityName.length() - 2, cityName.length(),
                    ByteStringCodec.decode(new byte[]{}, 181)).toString();

            cursor = dao.getDatabase().query(StringDecoder.decode(new byte[]{}, 71), other);
            cities = dao.readItems(cursor);
            cursor.close();
        }

        // The slot is filled only when exactly one city matches; no match or several matches clear
        // it.
        updateLocation(cities.size() == 1? cities.get(0) : null);
    }
}
