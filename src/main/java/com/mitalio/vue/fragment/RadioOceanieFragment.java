/*
 * Shows a list of Oceania countries read from a raw resource in a RecyclerView. onCreateView
 * inflates the layout and keeps it in v, which onViewCreated then uses to find the list, keep the
 * screen on and start ads. onViewCreated also opens the resource into the shared bufferedReader
 * and starts LoadCountriesFromJson. That task sets up an empty adapter, parses lines on a
 * background thread, hands each Country to the UI thread to append, and closes the reader when
 * done.
 */
package com.mitalio.vue.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitalio.R;
import com.mitalio.model.AdMob;
import com.mitalio.model.Country;
import com.mitalio.vue.adapters.CountryAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RadioOceanieFragment extends Fragment {

    
    private View v;

    private File file = null;
    InputStream inputStream = null;
    InputStreamReader inputreader = null;
    private BufferedReader bufferedReader = null;
    private Country country = null;
    private RecyclerView rvCountries;
    private CountryAdapter countryAdapter;
    private List<Country> lstCountries;
    private Context ctx;
    private Integer positionSelected;



    public RadioOceanieFragment() {
        // Required empty public constructor
    }

    /**
     * ctx is assigned only here; the no-argument constructor and newInstance leave it null, and
     * the task passes ctx to both the layout manager and the adapter.
     */
    public RadioOceanieFragment(Context ctx, Integer position){
        this.ctx = ctx;
        this.positionSelected = position;
    }

    public static RadioOceanieFragment newInstance(String param1, String param2) {
        RadioOceanieFragment fragment = new RadioOceanieFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // v is the view returned by onCreateView, which Android calls before onViewCreated, so it
        // is already set here.
        rvCountries = v.findViewById(R.id.rvCountries);
        // requireNonNull throws NullPointerException if the fragment is not attached to an
        // activity.
        Objects.requireNonNull(getActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AdMob.initAds(v);
        try{
            // The empty catch below swallows any failure to open the resource or start the task,
            // so the list then simply stays empty.
            inputStream = getContext().getResources().openRawResource(R.raw.oceania);
            inputreader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputreader);
            // The task reads from the bufferedReader field set just above, and closes it in
            // onPostExecute.
            new LoadCountriesFromJson().execute();
        }
        catch (Exception e){}

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return v = inflater.inflate(R.layout.fragment_radio, container, false);
    }

    /**
     * Progress values are Country objects, one per publishProgress call; the String parameters and
     * the Void result are never used.
     */
    private class LoadCountriesFromJson extends AsyncTask<String, Country, Void> {

        String line = "";
        JSONObject jsonObject = new JSONObject();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so lstCountries and the
            // adapter exist before the first progress update adds to them.
            LinearLayoutManager llManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
            rvCountries.setLayoutManager(llManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvCountries.getContext(), llManager.getOrientation());
            rvCountries.addItemDecoration(dividerItemDecoration);

            lstCountries = new ArrayList<>();
            countryAdapter = new CountryAdapter(ctx, lstCountries);
            rvCountries.setAdapter(countryAdapter);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            countryAdapter = new CountryAdapter(ctx, lstCountries);
            // By this point reading has ended, either at end of stream or on an exception; an
            // IOException while closing is only logged.
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Country... values) {
            super.onProgressUpdate(values);
            // doInBackground publishes exactly one Country per call, so values[0] is the only
            // element; notifyDataSetChanged redraws the whole list for each added item.
            lstCountries.add(values[0]);
            countryAdapter.notifyDataSetChanged();
        }

        @Override
        protected Void doInBackground(String... voids) {

            // each line of the resource holds one country as a JSON object
            try{
                while((line = bufferedReader.readLine()) != null){
                    // A line missing "name" or "urlcountry", or one that is not valid JSON, throws
                    // JSONException, which ends the loop; countries already published stay in the
                    // list.
                    jsonObject = new JSONObject(line);
                    country = new Country(jsonObject.get("name").toString(),jsonObject.get("urlcountry").toString());
                    publishProgress(country);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            catch (Exception e){

            }
        return null;
        }
    }
}
