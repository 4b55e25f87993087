/*
 * The app's main menu. On creation it registers with the analytics agent and ShowHDK, wires three
 * level buttons and a "more" button for both clicks and touches, acts on any push payload, and
 * starts a DatabaseLoadThread. A level click stores "0", "1" or "2" in level and opens MenuLearn
 * with it, while the more button opens MenuMore. onResume fills the product grid from the
 * application-wide productList once it is loaded, and otherwise asks the application to start
 * loading it. Exiting takes two back presses within 2000 ms.
 */
package com.pelsania.hanzi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import com.evmeria.android.common.util.ToastUtil;
import com.evmeria.android.core.MyApplication;
import com.selbedex.ShowHDK;
import com.argthdk.hanzizuibang.R;
import com.pelsania.hanzi.adapter.MoreAppAdapter;
import com.example.smalitest.HdkLogUtils;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class MenuActivity extends BaseActivity implements OnClickListener,OnTouchListener {
    private ImageButton btn23;
    private ImageButton btn45;
    private ImageButton btn67;
    private Button btnmore;
    private GridView moreappgv;

    /**
     * Tag passed on to MenuLearn. Each level click overwrites it, so "0" only stands until the
     * first click.
     */
    private String level="0";
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long backPressTime;
    /**
     * Registers the activity with the Umeng game agent. The onPause and onResume overrides below
     * make the matching calls.
     */
    public void uMengInit(Activity act){
        UMGameAgent.init(act);
    }

    /**
     * Acts only when the intent has extras holding a HashMap under "pramas_push" whose "target" is
     * "local_webview". A null intent, no extras or any other target does nothing. The key must
     * match the sender exactly.
     */
    private void handlePushIntent(Intent intent){
        if(intent != null && intent.getExtras() != null){
            //解析参数
            HashMap<String,String> paramsMap = (HashMap<String, String>) intent.getSerializableExtra("pramas_push");
            //根据参数进行响应处理
            if(paramsMap != null && "local_webview".equals(paramsMap.get("target"))){//跳转Webview
                Intent intentWeb = new Intent(Intent.ACTION_MAIN);
                intentWeb.setComponent(new ComponentName(getPackageName(), WebAdActivity.class.getName()));
                intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // title and url are copied as they are, so a key missing from the map puts null
                // into the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title",  paramsMap.get("title"));
                bundle.putString("url",  paramsMap.get("url"));
                intentWeb.putExtras(bundle);

                startActivity(intentWeb);
            }

        }
    }
    @Override
    public void onBackPressed() {
        // Kills its own process after finishing, which also stops any running threads, such as the
        // database loader, and every other activity in the process.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    public void onClick(View v) {
        // The three level buttons share one branch so that the launch call is written once. btn23
        // maps to "0", btn45 to "1" and btn67 to "2", which MenuLearn reads as its grade.
        if   (v==this.btn23||v==this.btn45||v==this.btn67){
            if(v==this.btn23)
                level="0";
            else if(v==this.btn45)
                level="1";
            else if(v==this.btn67)
                level="2";
            // MenuLearn reads the grade from the "bj" string extra and picks its title and target
            // screens from it.
            HanziData.launchActivityWithTag(this, MenuLearn.class, false,level);

        }else if(v==this.btnmore){

            HanziData.launchActivity(this, MenuMore.class, false);
        }
    }
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        HdkLogUtils.printObjLogs("MenuActivity","onCreate---");
        uMengInit(this);
        ShowHDK.InitAd(this);
        setContentView(R.layout.menu);
        ShowHDK.ShowPOP(this);
        btn23=(ImageButton)findViewById(R.id.btn23);
        btn23.setOnClickListener(this);
        btn45=(ImageButton)findViewById(R.id.btn45);
        btn45.setOnClickListener(this);
        btn67=(ImageButton)findViewById(R.id.btn67);
        btn67.setOnClickListener(this);
        btnmore=(Button)findViewById(R.id.btnmore);
        btnmore.setOnClickListener(this);

        // Every button gets both listeners. onTouch returns false, so the click listener still
        // fires after the background swap.
        btnmore.setOnTouchListener(this);
        btn23.setOnTouchListener(this);
        btn45.setOnTouchListener(this);
        btn67.setOnTouchListener(this);
        moreappgv = (GridView) findViewById(R.id.more_app_gv);
        //处理PUSH参数
        handlePushIntent(getIntent());
        // Loading runs on its own thread, started after the UI is set up and the push intent is
        // handled, so onCreate does not wait for it.
        new DatabaseLoadThread(this).start();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: backPressTime is 0 and back is pressed at t=10000. The gap of 10000 is more
        // than 2000, so the toast shows and 10000 is stored. A press at 11500 gives a gap of 1500
        // and exits. A press at 12100 only shows the toast again. Returning true consumes the key.
        // Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - backPressTime > 2000) {
                ToastUtil.show(MenuActivity.this,"再按一次退出程序");
                backPressTime = System.currentTimeMillis();
            } else {
                onBackPressed();
            }
            return true;

        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push delivered to an instance that is already running arrives here instead of in
        // onCreate, so it goes through the same handler.
        handlePushIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }





    @Override
    protected void onResume() {
        // productList is shared across the app. While it is null, the grid is left as the layout
        // defines it and loading is started. It is only filled on a later resume, after the list
        // exists.
        if(MyApplication.getInstance().productList== null){
            MyApplication.getInstance().startProductLoad();
        }else{
            moreappgv.setVisibility(View.VISIBLE);
            moreappgv.setOnItemClickListener(new ProductItemClickListener(this));
            // One column per product puts every product on a single row. For example, 4 products
            // give 4 columns.
            moreappgv.setNumColumns(MyApplication.getInstance().productList.size());
            // Every resume builds a new adapter over the current list.
            MoreAppAdapter gridAdapter = new MoreAppAdapter(this, MyApplication.getInstance().productList,moreappgv);

            moreappgv.setAdapter(gridAdapter);
        }


        super.onResume();
        UMGameAgent.onResume(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each button shows its pressed drawable on ACTION_DOWN and its normal drawable on
        // ACTION_UP. Other actions leave the background as it is.
        if(view==this.btnmore){
            if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                btnmore.setBackgroundResource(R.drawable.menu_btn_more_pressed);
            }  else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                btnmore.setBackgroundResource(R.drawable.more_btn_more);
            }
        }else if(view==btn23){
            if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                btn23.setBackgroundResource(R.drawable.menu_btn_primary_pressed);
            }else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                btn23.setBackgroundResource(R.drawable.menu_btn_primary_normal);
            }
        }else if(view==btn45){

            if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                btn45.setBackgroundResource(R.drawable.menu_btn_intermediate_pressed);
            }else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                btn45.setBackgroundResource(R.drawable.menu_btn_intermediate_normal);
            }

        }else if(view==btn67){
            if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                btn67.setBackgroundResource(R.drawable.menu_btn_advanced_pressed);
            }else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                btn67.setBackgroundResource(R.drawable.menu_btn_advanced_normal);
            }
        }
        // Returning false leaves the event unconsumed, so onClick still runs.
        return false;
    }



}
