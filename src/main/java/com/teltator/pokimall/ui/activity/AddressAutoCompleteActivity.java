/*
 * Each text change either clears the list, when the trimmed text is under 3 characters, or posts a
 * search with that text and the cached country. The reply is filtered to entries marked "Retrieve"
 * and parsed into AddressModel rows. The rows are shown only if the box still holds the same text.
 * showAddresses keeps addressList and predictions the same length and order, so a tapped adapter
 * position indexes both. The country comes from the cached flag country_america, which defaults to
 * the United States.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddressSearchReq;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.bean.response.address.AddressSearchModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.AddressAutoCompleteRecyclerAdapter;
import com.teltator.pokimall.utils.CacheUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Address picker: typing asks the server for suggestions in the chosen shipping country; a tap
 * returns the address as the extras areaLevel1 (province/state), locality (city), address and
 * postcode with RESULT_OK.
 */
public class AddressAutoCompleteActivity extends BaseSwipeBackActivity {
    private EditText etSearch;

    /**
     * The adapter is built on this very list, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<AutocompletePrediction> predictions = new ArrayList<>();
    // the parsed address of each row in predictions
    private List<AddressModel> addressList = new ArrayList<>();
    private AddressAutoCompleteRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_auto_complete);
        setImmersiveBar();
        // This screen has no ViewBinding class, so its views are looked up here.
        etSearch = (EditText) findViewById(R.id.et_search);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAutoCompleteRecyclerAdapter(this, predictions);
        // The adapter reports the tapped row index, which is also valid for addressList because
        // the two lists are built in step.
        adapter.setListener(position -> onAddressPicked(position));
        recyclerView.setAdapter(adapter);
    }

    private void onSearchTextChanged(CharSequence sequence) {
        // As on the address form, a search starts from 3 characters.
        if (sequence.toString().trim().length() > 2) {
            searchAddress(sequence.toString().trim());
        } else {
            // Short text empties both lists, so old suggestions vanish as characters are deleted.
            // Any reply still in flight is dropped by the text check in handleData.
            showAddresses(new ArrayList<>());
        }
    }

    private void searchAddress(String text) {
        // The flag is read on every search, so a country change applies from the next keystroke.
        // The country is also used to parse the reply.
        String country = CacheUtils.getBoolean("country_america", true) ? "United States" : "Canada";
        // Bound to DESTROY, so a reply that arrives after the screen closes is not handled.
        ApiClient.getApi()
                .searchAddress(JsonBodyFactory.toJsonBody(new AddressSearchReq(country, text)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<AddressSearchModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<AddressSearchModel>> baseModel) {
                        List<AddressModel> found = new ArrayList<>();
                        for (AddressSearchModel asm : baseModel.getData()) {
                            // Only entries whose next equals "Retrieve" become rows; any other
                            // value is skipped.
                            if (!asm.getNext().equals("Retrieve")) continue;
                            String description = asm.getDescription();
                            if (country.equals("Canada")) {
                                // "city, province, postal code"
                                String[] ss = description.split(",");
                                // A description with any other number of comma parts is dropped.
                                // Example: "Toronto, ON, M5V 2T6" gives city Toronto, province ON
                                // and postcode M5V 2T6.
                                if (ss.length == 3) {
                                    found.add(new AddressModel(country, asm.getText(), ss[0].trim(), ss[1].trim(), ss[2].trim(), false));
                                }
                            } else {
                                // "city words STATE zip"
                                String[] ss = description.split(" ");
                                // Everything before the last two words is the city. Example: "San
                                // Jose CA 95112" has four words, giving city "San Jose", state
                                // "CA" and zip "95112". With fewer than three words the entry is
                                // dropped.
                                if (ss.length >= 3) {
                                    String city = String.join(" ", Arrays.copyOf(ss, ss.length - 2));
                                    found.add(new AddressModel(country, asm.getText(), city, ss[ss.length - 2].trim(), ss[ss.length - 1].trim(), false));
                                }
                            }
                        }
                        // A late reply to a query that no longer matches the typed text is dropped.
                        if (etSearch.getText().toString().trim().equals(text)) {
                            showAddresses(found);
                        }
                    }
                });
    }

    /**
     * Rebuilds both lists together, so predictions[i] is the displayed text of addressList[i]; an
     * empty input clears the screen. Each row reads "address, city, province zipcode".
     */
    private void showAddresses(List<AddressModel> found) {
        addressList.clear();
        addressList.addAll(found);
        predictions.clear();
        for (AddressModel am : found) {
            predictions.add(new AutocompletePrediction(am.getAddress() + ", " + am.getCity() + ", "
                    + am.getProvincial() + " " + am.getZipcode()));
        }
        adapter.notifyDataSetChanged();
    }

    private void onAddressPicked(int position) {
        // Guards a tap on a position the list no longer has, for example after a new search
        // emptied it.
        if (position < 0 || position >= addressList.size()) {
            return;
        }
        AddressModel am = addressList.get(position);
        // The caller reads the result only through these four extra keys.
        Intent data = new Intent();
        data.putExtra("areaLevel1", am.getProvincial());
        data.putExtra("locality", am.getCity());
        data.putExtra("address", am.getAddress());
        data.putExtra("postcode", am.getZipcode());
        setResult(RESULT_OK, data);
        finish();
    }
}
