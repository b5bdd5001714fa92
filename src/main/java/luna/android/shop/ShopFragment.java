/*
 * Sells a subscription through the Google Play in-app billing service. onCreateView binds to the
 * service, and the connection callback stores its interface in mService. A tap on the purchase
 * button asks that interface for a buy intent and launches the returned purchase screen. mService
 * is null before the connection is made and after a disconnect, so the purchase path checks it
 * first.
 */
package luna.android.shop;

import android.app.Fragment;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;

import orbyt.spacehub.R;

public class ShopFragment extends Fragment {

    private static final String TAG = "ShopFragment";
    private TextView mToolbarTitle;

    @Bind(R.id.fab)
    FloatingActionButton mPurchaseBtn;

    IInAppBillingService mService;
    private String key = "YOUR_BASE64_PUBLIC_KEY";

    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
            Log.d(TAG, "onServiceConnected: connected");

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, v);

        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText("shop");

        // bindService on current Android needs an explicit intent, so the Play Store package is
        // set.
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        getActivity().bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens only while a connected service is held.
        if (mService != null) {
            getActivity().unbindService(mServiceConn);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title view belongs to the activity, so it is set again on every resume.
        mToolbarTitle.setText("shop");

    }

    @OnClick(R.id.fab)
    public void purchaseClicked(){
        if(mService != null) {
            try {
                // The arguments are billing API version 3, this app's package, the product id, the
                // "subs" item type and a payload string.
                Bundle bundle = mService.getBuyIntent(3, getActivity().getPackageName(), "luna.subscription", "subs", "A subscription purchase");
                //check if successful
                Log.d(TAG, "onServiceConnected: result: " + bundle.getInt("RESPONSE_CODE"));
                PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                // A response code of 0 means success, and BUY_INTENT holds the purchase screen to
                // launch; any other code ends here with only the log line.
                if (bundle.getInt("RESPONSE_CODE") == 0) {
                    try {
                        // Started from the activity with request code 1001, so the purchase result
                        // arrives in the activity's onActivityResult, not this fragment's.
                        getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            // Reached when the service has not connected yet, for example right after the screen
            // opens.
            Toast.makeText(getActivity(), "Please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
