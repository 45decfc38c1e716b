/*
 * Shows a list of channels read from a Firebase Realtime Database node, lets the user filter it by
 * name, and opens each entry in another app, in ExoActivity or in TsActivity, sometimes after an
 * interstitial ad prompt. onCreate runs the ad-consent flow, then initialize() wires views,
 * preferences and database listeners, and initializeLogic() fills the list first from a JSON cache
 * in SharedPreferences and then from a fresh database read. The list lives in the shared field
 * fbdata, which the initial read, the search box and the child listeners all replace. Network
 * changes arrive through NetworkStateReceiver callbacks that show a status bar, and a Remote
 * Config check may show an update dialog. The inner adapter uses the activity's counter, ad
 * message text and interstitial state to decide whether to prompt for an ad before playback.
 */
package com.tv.de.panama;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tv.de.panama.databinding.ActivityHomeBinding;
import com.tv.de.panama.databinding.CanalBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {

    private static final String TAG = "HomeActivity";
    private ActivityHomeBinding binding;
    /**
     * Database node whose name comes from the fire string resource. Every list read and the child
     * listener use it, so it must be assigned before initialize() runs.
     */
    private DatabaseReference c_tv;
    private ChildEventListener c_tvDbListener;
    private ValueEventListener adsListener;
    /**
     * Current channel list, each entry a map of one database child's fields such as "C", "link"
     * and "url". Each read assigns a new list, so an adapter built earlier keeps the list it was
     * given. The refresh gesture shows whichever list was assigned last, which can be a search
     * result.
     */
    private ArrayList<HashMap<String, Object>> fbdata = new ArrayList<>();
    private GridLayoutManager glm;
    private Intent playerIntent = new Intent();
    /**
     * Runs the delayed hide of the connection bar on its own background thread. It is cancelled in
     * onDestroy.
     */
    private Timer timer = new Timer();
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Holds the cached channel list under the key "info".
     */
    private SharedPreferences info;
    /**
     * Holds the play-tap counter under the key "data", so the count survives restarts.
     */
    private SharedPreferences contar;
    /**
     * Holds the last ad message from the database under the key "data".
     */
    private SharedPreferences men;
    private TextView numero;
    private TextView mens;
    /**
     * Last countdown value shown in the progress dialog. Only the adapter's CountDownTimer writes
     * it.
     */
    private long secondsRemaining;
    private ConsentInformation consentInformation;
    /**
     * Set on the first initializeMobileAdsSdk call. Both the consent callback and onCreate may
     * call that method, and this flag makes the SDK start and the first interstitial request
     * happen once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Interstitial ready to show. It is null while none has loaded, after a load failure and after
     * one has been shown.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state. The grant result is ignored.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
    registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
    });
        /**
         * Remote Config instance. udate_ap assigns it and reads from it.
         */
        private FirebaseRemoteConfig mFirebaseRemoteConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The consent info update runs asynchronously. Its success callback shows the consent form
        // only when one is required, then starts ads if consent allows.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false)
        .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(HomeActivity.this);
        consentInformation.requestConsentInfoUpdate(
        this,
        params,
        () -> {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(HomeActivity.this, formError -> {
                // A form error is only logged. The canRequestAds check below still runs, so
                // consent stored earlier can still enable ads.
                if (formError != null) {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                }

                // Consent has been gathered.
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk();
                }
            });
        },
        formError -> {
            // Consent gathering failed.
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        // The banner is requested on every create. This request does not wait for the consent
        // callbacks above.
        AdView mAdView = findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);



        // c_tv must exist before initialize(), which attaches the child listener and search reads
        // to it. initialize() must run before initializeLogic(), which reads the info preferences
        // that initialize() assigns.
        c_tv = FirebaseDatabase.getInstance().getReference(getString(R.string.fire));
        initialize();
        initializeLogic();

        // Creates and registers the network receiver. onPause and onResume later unregister and
        // register this same instance.
        mi_inter();

       
                // Compares a Remote Config version code against 16 and may show the update dialog.
                udate_ap();
        

    askNotificationPermission();
    // Subscribes this device to the "web_app" messaging topic. The completion result is not
    // examined.
    FirebaseMessaging.getInstance().subscribeToTopic("web_app")
    .addOnCompleteListener(task -> {

    });
    }

    /**
     * Wires views, preferences, search and the database child listener. The saved counter and ad
     * message are restored first, so the adapter's ad gating works before the database answers.
     */
    private void initialize() {

        binding.internet.setVisibility(View.GONE);
        info = getSharedPreferences("info", Activity.MODE_PRIVATE);
        contar = getSharedPreferences("contar", Activity.MODE_PRIVATE);
        men = getSharedPreferences("men", Activity.MODE_PRIVATE);
        binding.salir.setVisibility(View.GONE);
        binding.bus.setVisibility(View.GONE);
        numero = findViewById(R.id.numero);
        mens = findViewById(R.id.mens);
        // An empty value means nothing has been saved yet, so the layout's own text is kept.
        if (!contar.getString("data", "").equals("")){
            binding.numero.setText(contar.getString("data", ""));
        }
        if (!men.getString("data", "").equals("")){
            binding.mens.setText(men.getString("data", ""));
        }

        // Called after mens is looked up, because its listener writes into mens.
        mi_ads();
        binding.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
              startActivity(new Intent(HomeActivity.this, ConfiActivity.class));
            }
        });

        binding.buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Opening search shows the field and its close button, focuses the field and asks
                // the soft keyboard to appear.
                binding.bus.setVisibility(View.VISIBLE);
                binding.salir.setVisibility(View.VISIBLE);
                binding.edittext1.setVisibility(View.VISIBLE);
                binding.edittext1.requestFocus();
                InputMethodManager inputMethodManager =
                  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(binding.edittext1, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        binding.salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Clearing the field fires onTextChanged with an empty query. That query matches
                // every name, so the full list comes back.
                binding.bus.setVisibility(View.GONE);
                binding.edittext1.setVisibility(View.GONE);
                binding.edittext1.setText("");
                InputMethodManager inputMethodManager =
                  (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                  binding.edittext1.getWindowToken(), 0);
            }
        });

        binding.edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                // Every keystroke starts a new single read of the whole node. The list is filtered
                // from the current database contents, not from the previous result.
                final String _charSeq = _param1.toString();
                c_tv.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot _dataSnapshot) {
                        // If a child fails to convert, the exception is printed and the list keeps
                        // only the entries added before it.
                        fbdata = new ArrayList<>();
                        try {
                            GenericTypeIndicator<HashMap<String, Object>>_ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                            };
                            for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                                HashMap<String, Object> _map = _data.getValue(_ind);
                                fbdata.add(_map);
                            }
                        }
                        catch (Exception _e) {
                            _e.printStackTrace();
                        }
                        // Walks indices from the end, so removing an entry never shifts an entry
                        // that is still to be checked. With three entries, _v goes 2, 1, 0, and
                        // removing index 2 leaves indices 0 and 1 in place. The match is a
                        // case-insensitive substring test on "C", so an empty query keeps every
                        // entry. An entry without "C" makes requireNonNull throw.
                        double _rt = fbdata.size();
                        double _v = (_rt - 1);
                        for(int _repeat = 0; _repeat < (int)(_rt); _repeat++) {
                            if (!Objects.requireNonNull(fbdata.get((int) _v).get("C")).toString().toLowerCase().contains(_charSeq.toLowerCase())) {
                                fbdata.remove((int) (_v));
                            }
                            _v--;
                        }
                        // Each result gets a new adapter and layout manager; the existing adapter
                        // is not updated.
                        binding.recyclerview1.setAdapter(new Recyclerview1Adapter(fbdata));
                        glm = new GridLayoutManager(HomeActivity.this, 1);
                        binding.recyclerview1.setLayoutManager(glm);

                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError _databaseError) {
                    }
                });
            }
            @Override
            public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {

            }
            @Override
            public void afterTextChanged(Editable _param1) {

            }
        });

        // Child events do not touch the displayed adapter. Each event re-reads the whole node,
        // reassigns fbdata and rewrites the info cache. Changes reach the screen only on the next
        // search, refresh or launch. Firebase fires onChildAdded once for each existing child when
        // the listener attaches, so startup causes one full re-read per child.
        c_tvDbListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot _param1, String _param2) {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                String _childKey = _param1.getKey();
                HashMap<String, Object> _childValue = _param1.getValue(_ind);
                c_tv.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot _dataSnapshot) {
                        fbdata = new ArrayList<>();
                        try {
                            GenericTypeIndicator<HashMap<String, Object>>_ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                            };
                            for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                                HashMap<String, Object> _map = _data.getValue(_ind);
                                fbdata.add(_map);
                            }
                        }
                        catch (Exception _e) {
                            _e.printStackTrace();
                        }
                        // The cache holds the Gson JSON of the list with its outer brackets
                        // removed, for example [{"C":"a"},{"C":"b"}] is stored as
                        // {"C":"a"},{"C":"b"}. Any change to this format must match the
                        // re-wrapping when the cache is read back.
                        info.edit().putString("info", new Gson().toJson(fbdata).replaceAll("^\\[|\\]$", "")).apply();

                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError _databaseError) {
                    }
                });


            }

            // A changed child triggers the same full re-read and cache rewrite as an added one.
            @Override
            public void onChildChanged(DataSnapshot _param1, String _param2) {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                String _childKey = _param1.getKey();
                HashMap<String, Object> _childValue = _param1.getValue(_ind);
                c_tv.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot _dataSnapshot) {
                        fbdata = new ArrayList<>();
                        try {
                            GenericTypeIndicator<HashMap<String, Object>>_ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                            };
                            for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
                                HashMap<String, Object> _map = _data.getValue(_ind);
                                fbdata.add(_map);
                            }
                        }
                        catch (Exception _e) {
                            _e.printStackTrace();
                        }
                        info.edit().putString("info", new Gson().toJson(fbdata).replaceAll("^\\[|\\]$", "")).apply();

                        
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError _databaseError) {
                    }
                });
            }

            @Override
            public void onChildMoved(DataSnapshot _param1, String _param2) {

            }

            // On removal the node is read again, so the cache and fbdata hold only the remaining
            // children.
            @Override
            public void onChildRemoved(DataSnapshot _param1) {
                GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
                String _childKey = _param1.getKey();
                HashMap<String, Object> _childValue = _param1.getValue(_ind);
                c_tv.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot _dataSnapshot) {
                        fbdata = new ArrayList<>();
                        try {
                            GenericTypeIndicator<HashMap<String, Object>>_ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                            };
                            for (final DataSnapshot _data : Objects.requireNonNull(_dataSnapshot).getChildren()) {
                                HashMap<String, Object> _map = _data.getValue(_ind);
                                fbdata.add(_map);
                            }
                        }
                        catch (Exception _e) {
                            _e.printStackTrace();
                        }
                        info.edit().putString("info", new Gson().toJson(fbdata).replaceAll("^\\[|\\]$", "")).apply();

                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError _databaseError) {
                    }
                });

            }

            @Override
            public void onCancelled(DatabaseError _param1) {

            }
        };
        // Attached once here and removed in onDestroy.
        c_tv.addChildEventListener(c_tvDbListener);
    }

    private void initializeLogic() {
        // This read is asynchronous, so its callback runs after the cache-based adapter set at the
        // end of this method. It then replaces that list with the database contents, rewrites the
        // cache and hides the loading text.
        c_tv.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot _dataSnapshot) {
                fbdata = new ArrayList<>();
                try {
                    GenericTypeIndicator<HashMap<String, Object>>_ind = new GenericTypeIndicator<HashMap<String, Object>>() {
                    };
                    for (final DataSnapshot _data : Objects.requireNonNull(_dataSnapshot).getChildren()) {
                        HashMap<String, Object> _map = _data.getValue(_ind);
                        fbdata.add(_map);
                    }
                }
                catch (Exception _e) {
                    _e.printStackTrace();
                }
                glm = new GridLayoutManager(HomeActivity.this, 1);
                binding.recyclerview1.setAdapter(new Recyclerview1Adapter(fbdata));
                binding.recyclerview1.setLayoutManager(glm);
                info.edit().putString("info", new Gson().toJson(fbdata).replaceAll("^\\[|\\]$", "")).apply();
                binding.textviewCargar.setVisibility(View.GONE);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError _databaseError) {
            }
        });

        // Refresh fetches nothing. It rebuilds the adapter from the current fbdata and stops the
        // spinner at once.
        binding.re.setOnRefreshListener(() -> {
            binding.recyclerview1.setAdapter(new Recyclerview1Adapter(fbdata));
            glm = new GridLayoutManager(HomeActivity.this, 1);
            binding.recyclerview1.setLayoutManager(glm);
            binding.re.setRefreshing(false);
        });

        // Shows the cached list immediately. The brackets removed on save are added back here, so
        // an empty cache becomes "[]" and parses to an empty list. Gson turns JSON numbers into
        // Double values in these maps.
        fbdata = new Gson().fromJson("[" + info.getString("info", "") + "]", new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        binding.recyclerview1.setAdapter(new Recyclerview1Adapter(fbdata));
        glm = new GridLayoutManager(HomeActivity.this, 1);
        binding.recyclerview1.setLayoutManager(glm);
    }

    /**
     * Called once from onCreate to create the network receiver and register it.
     */
    public void mi_inter() {
         
    startNetworkBroadcastReceiver(this);        
    
    }
  

    @Override
    
    public void onPause() {
        
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // activity is in the foreground.
        unregisterNetworkBroadcastReceiver(this);

        
        super.onPause();
    }

    @Override
    public void onResume() {
        
         registerNetworkBroadcastReceiver(this);

        
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer drops any pending hide task. The database listeners are removed so
        // they stop calling into this activity. The ads listener is removed through a new
        // reference to the same "ads" path.
        super.onDestroy();
        timer.cancel();
        c_tv.removeEventListener(c_tvDbListener);
        FirebaseDatabase.getInstance().getReference("ads").removeEventListener(adsListener);
    }

    @Override
    public void networkAvailable() {
        // Shows a green bar and hides it after 2000 ms. The TimerTask runs on the Timer's thread,
        // so the hide is posted back through runOnUiThread.
        binding.internet.setVisibility(View.VISIBLE);
        binding.internet.setBackgroundColor(0xFF4CAF50);
        binding.imageviewInter.setImageResource(R.drawable.publi);
        binding.textviewInter.setText("Conectado a Internet");
        TimerTask timertask = new TimerTask() {
            @Override
            public void run() {
                                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.internet.setVisibility(View.GONE);
                } });
            }
        };
        timer.schedule(timertask, 2000);
    }

    @Override
    public void networkUnavailable() {
        // The red bar stays visible until networkAvailable replaces it.
        binding.internet.setVisibility(View.VISIBLE);
        binding.internet.setBackgroundColor(0xFFF44336);
        binding.imageviewInter.setImageResource(R.drawable.cloud_off);
        binding.textviewInter.setText("Sin conexión a internet");
    }

    public void startNetworkBroadcastReceiver(Context currentContext) {
        networkStateReceiver = new NetworkStateReceiver();
        // The context is cast to the listener interface, so callers must pass an activity that
        // implements NetworkStateReceiverListener, as this one does.
        networkStateReceiver.addListener((NetworkStateReceiver.NetworkStateReceiverListener) currentContext);
        registerNetworkBroadcastReceiver(currentContext);
    }

    public void registerNetworkBroadcastReceiver(Context currentContext) {
        // Listens for the platform connectivity-change broadcast.
        currentContext.registerReceiver(networkStateReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkBroadcastReceiver(Context currentContext) {
        currentContext.unregisterReceiver(networkStateReceiver);
    }

    /**
     * Fetches Remote Config, reads a version code from it and shows the update dialog when that
     * code is above 16.
     */
    private void udate_ap() {

        String packageName = getString(R.string.idapp);
        HashMap<String, Object> defaults = new HashMap<>();
        // The default is registered under "new_version_code". The value read below uses the key
        // from the version_code string resource.
        defaults.put("new_version_code", 16 );
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Allows a new fetch every 10 seconds at most, instead of the library's longer default
        // interval.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(defaults);
        Task<Boolean> fetchAndActivate = mFirebaseRemoteConfig.fetchAndActivate();
        // The listener is bound to this activity, so it is dropped if the activity stops before
        // the fetch completes. A failed fetch does nothing.
        fetchAndActivate.addOnCompleteListener(HomeActivity.this, task -> {
        if (task.isSuccessful()) {

     String update = mFirebaseRemoteConfig.getString(getString(R.string.version_code));

        // An empty value shows a toast. Any other value must be a decimal integer, because
        // Integer.parseInt throws otherwise. Only values above 16 show the dialog: "17" does, "16"
        // does not.
        if ("".equals(update)){ Toast.makeText(HomeActivity.this,"informe de fallas al administrador", Toast.LENGTH_SHORT).show(); }
         else {
        if (Integer.parseInt(update) > 16) {

        

        showTheDialog(packageName);

        

        }}}}
        );
    }

    /**
     * Builds the update dialog from the exit layout. One button opens the store page for
     * packageName and the other closes the dialog.
     */
    private void showTheDialog(String packageName) {
  
        AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
        // A transparent window background lets the custom layout's own shape show.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mView = getLayoutInflater().inflate(R.layout.exit, null);
        alertDialog.setView(mView);
          // Not cancelable, so back presses and outside taps leave it open and only button1 closes
          // it.
          alertDialog.setCancelable(false);
          TextView version = mView.findViewById(R.id.version_actual);
          version.setText("2.5");
          TextView nueva = mView.findViewById(R.id.nueva_vercion);
          // Formats 2.5 + 0.1 with one decimal place, so the field shows "2.6".
          nueva.setText(new DecimalFormat("0.0").format(2.5 + 0.1));
          Button button1 = mView.findViewById(R.id.button1);
          Button button2 = mView.findViewById(R.id.button2);
          button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the store app's details page. If no app handles that scheme, the
                    // ActivityNotFoundException falls back to the store's web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();


    }



    /**
     * Requests an interstitial for the ad unit in the intestical string resource. On success it
     * stores the ad with a callback that clears the field when the ad closes or fails to show. The
     * adapter replaces that callback right after it calls show.
     */
    public void loadAd() {

    AdRequest adRequest = new AdRequest.Builder().build();




        // Load the InterstitialAd and set the adUnitId (defined in values/strings.xml).
        
        InterstitialAd.load(HomeActivity.this, getString(R.string.intestical), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                      mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            
                        }

                    });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        
                        Log.i(TAG, loadAdError.getMessage());
                        // On failure the field stays null, so the next ad prompt in the adapter
                        // starts playback without an ad.
                        mInterstitialAd = null;
                    }
                });    
    
    }

    /**
     * Asks for notification permission on API 33 and above. Lower versions skip the request.
     */
    private void askNotificationPermission() {
    // This is only necessary for API level >= 33 (TIRAMISU)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Does nothing when permission is already granted or when a rationale should be shown.
        // Otherwise it launches the system request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {
            // FCM SDK (and your app) can post notifications.
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // No request is made while a rationale should be shown.
        } else {
            // Directly ask for the permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}

    /**
     * getAndSet returns the previous value, so only the first caller sees false and goes on. Later
     * calls return at once.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        // Request an ad.
        loadAd();
    }

    /**
     * Keeps the ad message in sync with the database until the screen is destroyed.
     */
    private void mi_ads() {
         // The listener stays attached until onDestroy. Each change writes ads/app/men into mens
         // and saves it with commit, which writes synchronously. The adapter shows its ad prompt
         // only when that text is "si".
         adsListener = FirebaseDatabase.getInstance().getReference("ads").addValueEventListener(new ValueEventListener() {
             @Override
             public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                 // If the ads node is missing, the previous text is kept, including text restored
                 // from preferences.
                 if (dataSnapshot.exists()){
                    String mensaje = dataSnapshot.child("app").child("men").getValue(String.class);
                    mens.setText(mensaje);
                    men.edit().putString("data",mens.getText().toString()).commit();
                 }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
/**
 * Inner rather than static because it uses the activity's inflater, startActivity, the counter and
 * message views, the contar preferences, the interstitial and playerIntent.
 */
public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
    /**
     * The list passed to the constructor. Items are read from it by position.
     */
    ArrayList<HashMap<String, Object>> _data;
    
    public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
        _data = _arr;
    }
    
    @Override
    public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
        // Inflated without a parent, so the layout parameters are set explicitly to give each row
        // the full width and its own height.
        View _view = getLayoutInflater().inflate(R.layout.canal, null);
        _view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(_view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
        View _view = _holder.itemView;
        // The binding is recreated on every bind from the recycled item view.
        final CanalBinding binding = CanalBinding.bind(_view);
        binding.linear1.setElevation(15);
        
        // Rows are bound from the list this adapter was built with, and every entry needs "C"
        // and "link" values.
        binding.textview2.setText(Objects.requireNonNull(_data.get(_position).get("C")).toString());
        binding.link.setText(Objects.requireNonNull(_data.get(_position).get("link")).toString());
        // The click reads the link text at click time and uses the position captured at bind time.
        // "url" opens the entry's URL in another app, "exo" and "ts" start a player, and "rtmp" or
        // any other value does nothing.
        binding.linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (binding.link.getText().toString().equals("url")){

            Intent intent=new Intent(Intent.ACTION_VIEW);
            
            // The entry must have a "url" value. The view intent goes to whatever app handles that
            // URI.
            intent.setData(Uri.parse(Objects.requireNonNull(_data.get(_position).get("url")).toString()));
        

            startActivity(intent);

        }


else 
{ 
if (binding.link.getText().toString().equals("exo")){
            // The ad prompt is used only when the database message is "si". Otherwise playback
            // starts directly.
            if (mens.getText().toString().equals("si")){
                // The counter text is parsed as a number and incremented. "0" becomes "1" and
                // plays directly; "1" becomes "2", which resets it to "0" and shows the prompt. So
                // the prompt appears on every second play tap. Text that isn't numeric makes
                // parseDouble throw.
                numero.setText(String.valueOf((long)(Double.parseDouble(numero.getText().toString())+1)));
                contar.edit().putString("data",numero.getText().toString()).commit();
                if(numero.getText().toString().equals("2")){
                    numero.setText("0");
                    contar.edit().putString("data",numero.getText().toString()).commit();
                    // The prompt dialog. button2 accepts the ad and button1 declines it.
                    final AlertDialog alert = new AlertDialog.Builder(HomeActivity.this).create();
                Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View mView = getLayoutInflater().inflate(R.layout.ads, null);
                alert.setView(mView);

                Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button button1 = mView.findViewById(R.id.button1);
                Button button2 = mView.findViewById(R.id.button2);
                // Accepting shows a progress dialog for a three-second countdown, then the ad if
                // one is loaded, and finally the player.
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog progressDialog = new Dialog(HomeActivity.this);
                progressDialog.setContentView(R.layout.progressads);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.show();
                TextView counterTextView = progressDialog.findViewById(R.id.counterTextView);
                // Ticks about once a second, showing (millisUntilFinished / 1000) + 1. For
                // example, 2995 ms shows 3, 1995 ms shows 2 and 995 ms shows 1, and onFinish shows
                // 0.
                new CountDownTimer(3000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        secondsRemaining = ((millisUntilFinished / 1000)+1);
                        counterTextView.setText("" + secondsRemaining);
                    }

                    public void onFinish() {
                        secondsRemaining = 0;
                        counterTextView.setText("0");
                        progressDialog.dismiss();
   // With a loaded ad, the player starts from the ad's dismiss or show-failure callback. Without
   // one, it starts at once.
   if (mInterstitialAd != null) {
        mInterstitialAd.show(HomeActivity.this);
        // Replaces the callback set in loadAd, so for this ad the player launch runs instead of
        // that callback's clearing of the field.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
    @Override
    public void onAdDismissedFullScreenContent() {
                  super.onAdDismissedFullScreenContent();
                        
                            // playerIntent is one Intent reused for every launch. Each launch overwrites
                            // "url" and "C" before starting the activity.
                            playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            playerIntent.setClass(getApplicationContext(), ExoActivity.class);
          startActivity(playerIntent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        
                            playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
           
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            playerIntent.setClass(getApplicationContext(), ExoActivity.class);
          startActivity(playerIntent);
    }

    
});
        // The shown ad is spent, so the next prompt waits for a fresh one.
        mInterstitialAd = null;
        // Starts loading the next interstitial while this one is on screen.
        loadAd();
    } else {
         
                            playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            playerIntent.setClass(getApplicationContext(), ExoActivity.class);
          startActivity(playerIntent);

    }

                    }

                }.start();
                 // The prompt closes as soon as the countdown starts; the progress dialog stays
                 // until onFinish.
                 alert.dismiss();

                    }
                });
                // Declining closes the prompt without playing.
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    alert.dismiss();
                    // Setting the counter to "1" makes the next play tap reach "2", so the prompt
                    // shows again on that tap.
                    numero.setText("1");
                    contar.edit().putString("data",numero.getText().toString()).commit();
                    }
                });

                
                alert.show();



                }else {
                
                            // Counter below 2 after the increment, so the entry plays without a
                            // prompt.
                            playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            playerIntent.setClass(getApplicationContext(), ExoActivity.class);
          startActivity(playerIntent);

                }

            } else { 
            
                            // Ad message is not "si", so the counter is left alone and the entry
                            // plays directly.
                            playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());
          playerIntent.setClass(getApplicationContext(), ExoActivity.class);
          startActivity(playerIntent);

            }
}
else if (binding.link.getText().toString().equals("ts")){
            // Same counter, prompt and ad flow as the "exo" branch, but every launch targets
            // TsActivity.
            if (mens.getText().toString().equals("si")){
                numero.setText(String.valueOf((long)(Double.parseDouble(numero.getText().toString())+1)));
                contar.edit().putString("data",numero.getText().toString()).commit();
                if(numero.getText().toString().equals("2")){
                    numero.setText("0");
                    contar.edit().putString("data",numero.getText().toString()).commit();
                    final AlertDialog alert = new AlertDialog.Builder(HomeActivity.this).create();
                Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View mView = getLayoutInflater().inflate(R.layout.ads, null);
                alert.setView(mView);

                Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button button1 = mView.findViewById(R.id.button1);
                Button button2 = mView.findViewById(R.id.button2);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog progressDialog = new Dialog(HomeActivity.this);
                progressDialog.setContentView(R.layout.progressads);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.show();
                TextView counterTextView = progressDialog.findViewById(R.id.counterTextView);
                new CountDownTimer(3000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        secondsRemaining = ((millisUntilFinished / 1000)+1);
                        counterTextView.setText("" + secondsRemaining);
                    }

                    public void onFinish() {
                        secondsRemaining = 0;
                        counterTextView.setText("0");
                        progressDialog.dismiss();
   if (mInterstitialAd != null) {
        mInterstitialAd.show(HomeActivity.this);
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
    @Override
    public void onAdDismissedFullScreenContent() {
                  super.onAdDismissedFullScreenContent();
                        
                        playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            // The player starts only after the ad closes, through this replacing callback.
            playerIntent.setClass(getApplicationContext(),TsActivity.class);
          startActivity(playerIntent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        
                        playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            playerIntent.setClass(getApplicationContext(),TsActivity.class);
          startActivity(playerIntent);
    }

    
});
        // The shown ad is spent, so the next prompt waits for a fresh one.
        mInterstitialAd = null;
        // Starts loading the next interstitial while this one is on screen.
        loadAd();
    } else {
         
                        playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            playerIntent.setClass(getApplicationContext(),TsActivity.class);
          startActivity(playerIntent);

    }

                    }

                }.start();
                 // The prompt closes as soon as the countdown starts; the progress dialog stays
                 // until onFinish.
                 alert.dismiss();

                    }
                });
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    alert.dismiss();
                    // Setting the counter to "1" makes the next "ts" tap reach "2" and prompt
                    // again.
                    numero.setText("1");
                    contar.edit().putString("data",numero.getText().toString()).commit();
                    }
                });

                
                alert.show();



                }else {
                
                            // Counter below 2 after the increment, so TsActivity starts without a
                            // prompt.
                            playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());

          
            playerIntent.setClass(getApplicationContext(), TsActivity.class);
          startActivity(playerIntent);

                }

            } else { 
            
                            // Ad message is not "si", so TsActivity starts directly and the
                            // counter is unchanged.
                            playerIntent.putExtra("url", Objects.requireNonNull(_data.get(_position).get("url")).toString());
          
            
                playerIntent.putExtra("C", Objects.requireNonNull(_data.get(_position).get("C")).toString());
          playerIntent.setClass(getApplicationContext(), TsActivity.class);
          startActivity(playerIntent);

            }
}
else if (binding.link.getText().toString().equals("rtmp")){
}
             }
        }
        });
        
    }
    
    @Override
    public int getItemCount() {
        // One row per entry of the list given to the constructor.
        return _data.size();
    }
    
    /**
     * Holds only the item view. The row binding is recreated in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

}
}
