/*
 * Activity that solves integer first- and second-degree equations and shows each step of the
 * working in text views. onCreate checks connectivity and reads a launch counter from the
 * activity's preferences. That counter decides between a consent dialog and a rating prompt, and
 * then CarregarPrincipal wires the home screen. The home buttons replace the whole content view
 * with one of two calculator layouts through CarregarPrimeiro or CarregarSegundo. Both set
 * Intersticial to 1, so pressing back then shows an interstitial ad or restarts the activity
 * through VoltarPrincipal. The counter stored under "Float" is advanced in onStop and overwritten
 * by the rating dialog buttons.
 */
package valvadex.ai_agui037.Equacao;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;

/**
 * Because setContentView swaps layouts at run time, every handler looks its views up again with
 * findViewById instead of trusting the view fields. A field may still point into a layout that has
 * been replaced.
 */
public class MainActivity extends AppCompatActivity {
    Button BtFechar ;
    WebView WVInternet;
    WebView WVResultado;
    EditText ETE2A,ETE2B,ETE2C,ETEx11,ETEx12,ETEx13,ETEx21,ETEx22,ETEx23,ETEx24 ;
    InterstitialAd mInterstitialAd;
    LinearLayout LLEquacao,LLDelta,LLX1,LLX2,LLExContas,LLRespostaED,LLRespostaE2,LLEx1,LLEx2;
    String site ;
    Spinner opcoes;
    /**
     * Mode flag read by onBackPressed. It is 0 on the home screen and set to 1 once a calculator
     * layout or the terms dialog has been shown. At 0, back finishes the activity; at 1, it goes
     * through the interstitial or the restart path.
     */
    int Intersticial =0 ;
    /**
     * Set to 1 in onCreate only when an active network is both available and connected. It picks
     * the launch toast and gates the rating prompt.
     */
    int Internet =0;
    int tela = 0;
    /**
     * Aceite is set to 1 by the accept button of the consent dialog, or at launch when the terms
     * were accepted in an earlier session, so it stays 0 only while the terms are unanswered.
     */
    float Aceite = 0;
    /**
     * Activity-scoped preferences that keep the launch counter under the key "Float". The editor
     * field is refreshed from them before each write.
     */
    private SharedPreferences preferenceSetting;
    private SharedPreferences.Editor preferenceEditor;
    /**
     * The value 0 matches Context.MODE_PRIVATE, so the preferences file is private to the app.
     */
    private static final int PREFERENCE_MODE_PRIVATE = 0;
    private static final String PREFERECE_MODE_PRIVATE1 =" ";
    int intNumber;
    /**
     * Holds the most recently built alert dialog. The rating prompt, the handout link and the
     * video list all reuse this one field.
     */
    private AlertDialog alerta;
    /**
     * Built in CarregarPrincipal, which runs from onCreate, so it exists before onStart connects
     * it and onStop disconnects it.
     */
    private GoogleApiClient client;
    int E2A=0,E2B=0,E2C=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // first. Without it, the other two calls would throw on a device that is offline.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()) {

            Internet = 1;

        }
        if(Internet==1){
            Toast.makeText(this,"Propaganda mantem o APP Grátis",Toast.LENGTH_LONG).show();
        }
        else Toast.makeText(this,"Sem internet, APP não funcionará corretamente.",Toast.LENGTH_LONG).show();

        preferenceSetting = getPreferences(PREFERENCE_MODE_PRIVATE);
        TextView TVAcesso = (TextView)findViewById(R.id.TVAcesso);
        // The default of 1 means a first launch reads 1 and gets the consent dialog. The value is
        // also shown on screen with two decimals, so 3 appears as 3.00 under the default locale.
        float acessos = preferenceSetting.getFloat("Float",1);
        TVAcesso.setText(String.format("%.2f",acessos));

        // A counter of 1 or less means no accepted session has been stopped yet, because onStop
        // only advances the counter once Aceite is 1. Any higher value counts as accepted.
        if(acessos <= 1){
           final Dialog dialog = new Dialog(this);
            dialog.setTitle("Equação de 1º  e 2º Grau");
            dialog.setContentView(R.layout.aceite);
            dialog.show();
            Button botao = (Button)dialog.findViewById(R.id.BtAceite);
            Button botao1 = (Button)dialog.findViewById(R.id.BtSair);

        botao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Termos aceitos",Toast.LENGTH_SHORT);
                toast.show();
                // Setting Aceite lets onStop advance the counter, so this dialog does not come
                // back on the next launch.
                Aceite=1;
                dialog.cancel();
                }
        });

            botao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Termoa não aceitos",Toast.LENGTH_SHORT);
                    toast.show();
                    // Declining finishes the activity. With Aceite still 0, onStop then skips the
                    // counter update.
                    MainActivity.this.finish();
                    dialog.cancel();
                }
            });

        }
        else Aceite = 1;
            // The rating prompt covers counter values 9 through 100 and needs a network. The two
            // buttons push the counter out of that range in different ways.
            if(acessos >= 9 && Internet ==1 && acessos <= 100){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Edu Digital");
            builder.setMessage("Notamos que você usa nosso aplicativo frequentemente, poderia nos dar sua opnião e classificação?");

            builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=valvadex.ai_agui037.Equacao");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    preferenceSetting = getPreferences(PREFERENCE_MODE_PRIVATE);
                    preferenceEditor = preferenceSetting.edit();
                    // Writing 110 puts the counter above the upper bound of 100, and later stops
                    // only raise it further. The prompt therefore stops appearing.
                    preferenceEditor.putFloat("Float",110);
                    preferenceEditor.commit();

                }
            });

            // define um botão como negativo.
            builder.setNegativeButton("Mais tarde", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    preferenceSetting = getPreferences(PREFERENCE_MODE_PRIVATE);
                    preferenceEditor = preferenceSetting.edit();
                    // Writing 6 drops the counter below 9, and each later stop adds one. From 6 it
                    // reads 7, 8 and then 9 on the third launch after this one, so the prompt
                    // returns.
                    preferenceEditor.putFloat("Float",6);
                    preferenceEditor.commit();
                }
            });

            // cria o AlertDialog
            alerta = builder.create();
            // Exibe
            alerta.show();
        }

        // Runs on every onCreate whether or not a dialog is open. The home screen is therefore
        // wired underneath the consent or rating dialog.
        CarregarPrincipal();

    }

    /**
     * Prepares the ads and the indexing client, then attaches handlers to the home screen buttons.
     * It is reached only from onCreate, so returning home through VoltarPrincipal means a fresh
     * activity runs this again.
     */
    public void CarregarPrincipal(){


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // When the interstitial is closed, the next one is preloaded so it is ready for the
        // following back press. The user is then sent home.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                requestNewInterstitial();
                VoltarPrincipal();
            }

        });

        // The first interstitial load has to start here, because onBackPressed only shows it once
        // isLoaded reports true.
        requestNewInterstitial();

        // The banner view belongs to activity_main. CarregarPrimeiro and CarregarSegundo repeat
        // this lookup in their own layouts, because setContentView discards this one.
        AdView mAdView = (AdView)findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();


        ImageButton BTPrimeiro = (ImageButton)findViewById(R.id.IBtPrimeiro);
        BTPrimeiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CarregarPrimeiro();
            }
        });
        ImageButton BTSegundo = (ImageButton)findViewById(R.id.IBtSegundo);
        BTSegundo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CarregarSegundo();
            }
        });

        ImageButton IBCompartilha = (ImageButton)findViewById(R.id.IBCompartilha);

        IBCompartilha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plain-text share intent wrapped in a chooser, so the user picks the target app.
                // The same intent is built by the share menu item.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Edu Digital");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Faz a conta de equação do primeiro e segundo grau. Baixe para Android em: https://play.google.com/store/apps/details?id=valvadex.ai_agui037.Equacao");
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });

        ImageButton IBTApostila = (ImageButton)findViewById(R.id.IBtApostila);
        IBTApostila.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before leaving the app for an external site. The dialog
                // title tells the user it needs internet.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setTitle("Apostilas (usa internet)");
                builder.setMessage("Link para baixar apostilas de matemática em nosso site Material Didático. Deseja continuar?");

                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.material-didatico.example/matematica/"));
                        startActivity(myIntent);

                    }
                });

                // The empty handler only closes the dialog, which the builder does by default for
                // its buttons.
                builder.setNegativeButton("Cancela", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                alerta = builder.create();

                alerta.show();


            }
        });

        ImageButton IBTVideo = (ImageButton)findViewById(R.id.IBtVideo);

        IBTVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // define o titulo
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // The items come from the R.array.Vídeo string array, and the tapped index picks
                // the link. Only indices 0 and 1 open a video; any other index falls through the
                // switch and does nothing.
                builder
                        .setTitle("Vídeo Aulas (Usa internet)")
                        .setItems(R.array.Vídeo, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch(which){
                                    case 0:

                                        Intent Trigonometra = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=vSvJSKIfOxQ"));
                                        startActivity(Trigonometra);

                                        break;
                                    case 1:

                                        Intent Radiciao = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.youtube.com/watch?v=9rPqpcplGz8"));
                                        startActivity(Radiciao);

                                        break;

                                }

                            }
                        });

                // cria o AlertDialog
                alerta = builder.create();
                // Exibe
                alerta.show();

            }
        });
    }
    /**
     * Replaces the whole content view with the first-degree layout. Every view from the home
     * screen is gone after this, including its banner, so the banner has to be found and loaded
     * again.
     */
    public void CarregarPrimeiro(){
        setContentView(R.layout.primeira);

        AdView mAdView = (AdView)findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        // From here on, back goes through the interstitial or the restart path instead of
        // finishing.
        Intersticial =1;

        Button BtEx1= (Button)findViewById(R.id.BTEx1);
        // Shows exercise panel 1 and hides panel 2 and the chooser panel LLEContas. The two panels
        // are separate views, so the order of these calls does not matter.
        BtEx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarregarEx1();
                LLEx2 = (LinearLayout)findViewById(R.id.LLEx2);
                LLEx2.setVisibility(View.GONE);
                LLExContas =(LinearLayout)findViewById(R.id.LLEContas);
                LLExContas.setVisibility(View.GONE);

            }
        });

        Button BtEx2= (Button)findViewById(R.id.BTEx2);
        BtEx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LLEx1 = (LinearLayout)findViewById(R.id.LLEx1);
                LLEx1.setVisibility(View.GONE);
                LLExContas = (LinearLayout)findViewById(R.id.LLEContas);
                LLExContas.setVisibility(View.GONE);
                CarregarEx2();


            }
        });
    }
    /**
     * Makes panel 1 visible and attaches its button handlers. setOnClickListener replaces any
     * earlier listener, so calling this repeatedly does not stack handlers.
     */
    public void CarregarEx1(){

        LLEx1 = (LinearLayout)findViewById(R.id.LLEx1);
        LLEx1.setVisibility(View.VISIBLE);

        Button BtNovoEx1= (Button)findViewById(R.id.BTNovocalculoEx1);
        // The reset clears the three inputs, hides panel 1 and shows the chooser again. The user
        // then picks an exercise type anew.
        BtNovoEx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ETEx11 = (EditText)findViewById(R.id.ETEx11);
                ETEx11.setText("");
                ETEx12 = (EditText)findViewById(R.id.ETEx12);
                ETEx12.setText("");
                ETEx13 = (EditText)findViewById(R.id.ETEx13);
                ETEx13.setText("");
                LLEx1 = (LinearLayout)findViewById(R.id.LLEx1);
                LLEx1.setVisibility(View.GONE);
                LLExContas = (LinearLayout)findViewById(R.id.LLEContas);
                LLExContas.setVisibility(View.VISIBLE);
            }
        });

        Button BTCalculoEx1 = (Button)findViewById(R.id.BTCalculoEx1);
        BTCalculoEx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETEx11 = (EditText)findViewById(R.id.ETEx11);
                String X1 = ETEx11.getText().toString() ;
                ETEx12 = (EditText)findViewById(R.id.ETEx12);
                String X2 = ETEx12.getText().toString() ;
                ETEx13 = (EditText)findViewById(R.id.ETEx13);
                String X3 = ETEx13.getText().toString() ;

                TextView TVEx11 = (TextView) findViewById(R.id.TVEx11);
                TextView TVEx12 = (TextView) findViewById(R.id.TVEx12);
                TextView TVEx13 = (TextView) findViewById(R.id.TVEx13);
                TextView TVEx14 = (TextView) findViewById(R.id.TVEx14);

                // Fields are checked in order and only the first empty one gets an error. Nothing
                // is computed until all three hold text.
                if(X1 == null || X1.equals("")){
                    ETEx11.setError("Campo obrigatório");
                }
                else if(X2 == null || X2.equals("")){
                    ETEx12.setError("Campo obrigatório");
                }
                else if(X3 == null || X3.equals("")){
                    ETEx13.setError("Campo obrigatório");
                }
                else {
                    // Solves a·x + b = c, with X11 = a, X12 = b, X13 = c. Example: for 2x + 3 = 7,
                    // X14 = -3 is negative, so the second branch shows "2x = 7-3". Then X15 = 4
                    // and x = 4 / 2 = 2.00.
                    int X11,X12,X13,X15 = 0;

                    X11 = Integer.parseInt(X1);
                    X12 = Integer.parseInt(X2);
                    X13 = Integer.parseInt(X3);

                    // X14 is -b, the constant moved to the right-hand side. Both branches below
                    // set X15 to c - b and differ only in whether an explicit plus sign is
                    // printed.
                    int X14 = X12*-1;
                    if(X14>=0){
                        TVEx11.setText(""+X11 +"x = "+X13+"+"+X14);
                        X15 = X13 + X14;
                    }

                    if(X14<0){
                        TVEx11.setText(""+X11 +"x = "+X13+X14);
                        X15 = X13 + X14;
                    }


                    // When a and the right side are both negative, the step "·(-1)" is shown and
                    // both signs are flipped, so the division line shows positive numbers.
                    // Example: -2x + 3 = -1 gives X15 = -4, shows "-2x = -4.(-1)" and then x = 4 /
                    // 2 = 2.00. With a negative but X15 non-negative, nothing flips: -2x = 4 gives
                    // x = 4 / -2 = -2.00.
                    if (X11<0) {
                        if (X15 < 0) {

                            TVEx12.setText("" + X11 + "x = " + X15 + ".(-1)");
                            X15 = X15 * -1;
                            X11 = X11 * -1;
                        } else {

                            TVEx12.setText("" + X11 + "x = " + X15);
                        }
                    } else {
                        TVEx12.setText("" + X11 + "x = " + X15);
                    }

                    TVEx13.setText("x = "+ X15 +" / "+X11);
                    double X16 = (double) X15/X11;
                    // The result is rounded to two decimals, and String.format uses the default
                    // locale's decimal separator.
                    TVEx14.setText("x = " + String.format("%.2f",X16));


                }

            }
        });

    }
    /**
     * Solves a·x + b = c·x + d, with X11 = a, X12 = b, X13 = c and X14 = d. The handlers are
     * attached each time the panel is opened, replacing earlier listeners.
     */
    public void CarregarEx2(){

        LLEx2 = (LinearLayout)findViewById(R.id.LLEx2);
        LLEx2.setVisibility(View.VISIBLE);

        Button BTCalculoEx2 = (Button)findViewById(R.id.BTCalculoEx2);
        BTCalculoEx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETEx21 = (EditText)findViewById(R.id.ETEx21);
                String X1 = ETEx21.getText().toString() ;
                ETEx22 = (EditText)findViewById(R.id.ETEx22);
                String X2 = ETEx22.getText().toString() ;
                ETEx23 = (EditText)findViewById(R.id.ETEx23);
                String X3 = ETEx23.getText().toString() ;
                ETEx24 = (EditText)findViewById(R.id.ETEx24);
                String X4 = ETEx24.getText().toString() ;
                TextView TVEx21 = (TextView) findViewById(R.id.TVEx21);
                TextView TVEx22 = (TextView) findViewById(R.id.TVEx22);
                TextView TVEx23 = (TextView) findViewById(R.id.TVEx23);
                TextView TVEx24 = (TextView) findViewById(R.id.TVEx24);

                // As in exercise 1, only the first empty field in order gets an error, and the
                // calculation runs only once all four are filled.
                if(X1 == null || X1.equals("")){
                    ETEx21.setError("Campo obrigatório");
                }
                else if(X2 == null || X2.equals("")){
                    ETEx22.setError("Campo obrigatório");
                }
                else if(X3 == null || X3.equals("")){
                    ETEx23.setError("Campo obrigatório");
                }
                else if(X4 == null || X4.equals("")){
                    ETEx24.setError("Campo obrigatório");
                }
                else {


                    int X11,X12,X13,X14,X15,X16,X18;
                    // X17 and X19 start as null, but each is set by exactly one of two
                    // complementary sign tests before they are joined.
                    String X17 = null,X19 =null;
                    X11 = Integer.parseInt(X1);
                    X12 = Integer.parseInt(X2);
                    X13 = Integer.parseInt(X3);
                    X14 = Integer.parseInt(X4);

                    // X16 = -c moves the x term to the left and X18 = -b moves the constant to the
                    // right. Example: 3x + 2 = x + 8 gives X16 = -1 and X18 = -2, shown as "3x -1x
                    // = 8 -2".
                    X16 = X13 * -1;
                    X18 = X12 *-1;
                    if(X16>=0){
                        X17 = X11 + "x +" + X16+"x = ";
                    }

                    if(X16<0){
                        X17 = (X11 + "x " + X16+"x = ");
                    }
                    if (X18>=0){
                      X19 = X14 + " +"+X18;
                    }
                    if(X18<0){
                        X19 = X14 + " "+X18;

                    }
                        TVEx21.setText(X17 + X19);

                        X15 = X11 + X16;
                        // X18 is reused. It held -b and now holds d - b, while X15 = a - c.
                        // Continuing the example, X15 = 2 and X18 = 6, so x = 6/2 = 3.00.
                        X18 = X18 + X14;

                    // Same sign flip as exercise 1. Example: x + 5 = 3x + 1 gives X15 = -2 and X18
                    // = -4, shows "-2x = -4 .(-1)" and ends with 4/2 = 2.00.
                    if(X15<0){
                        if(X18<0){
                            TVEx22.setText(""+X15 +"x = "+X18+" .(-1)");
                            X15= X15 * -1;
                            X18 = X18 * -1;
                        }
                        else{TVEx22.setText(""+X15 +"x = "+X18);}

                    }
                    else{TVEx22.setText(""+X15 +"x = "+X18);}

                    TVEx23.setText("x = "+ X18+"/"+X15);
                    // The cast happens before dividing so the result keeps its fraction.
                    double X25 = (double) X18/X15;
                    TVEx24.setText("x = "+ String.format("%.2f",X25));

                }

            }
        });



        // The reset clears all four inputs, hides panel 2 and shows the chooser panel again.
        Button BtNovoEx2= (Button)findViewById(R.id.BTNovocalculoEx2);
        BtNovoEx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ETEx21 = (EditText)findViewById(R.id.ETEx21);
                ETEx21.setText("");
                ETEx22 = (EditText)findViewById(R.id.ETEx22);
                ETEx22.setText("");
                ETEx23 = (EditText)findViewById(R.id.ETEx23);
                ETEx23.setText("");
                ETEx24 = (EditText)findViewById(R.id.ETEx24);
                ETEx24.setText("");

                LLEx2 = (LinearLayout)findViewById(R.id.LLEx2);
                LLEx2.setVisibility(View.GONE);
                LLExContas = (LinearLayout)findViewById(R.id.LLEContas);
                LLExContas.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Replaces the content view with the second-degree layout, reloads that layout's banner and
     * sets the back-press flag. It then wires the calculate and reset buttons for a·x² + b·x + c =
     * 0.
     */
    public void CarregarSegundo(){
        setContentView(R.layout.segundo);

            AdView mAdView = (AdView)findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
            mAdView.loadAd(adRequest);

            Intersticial = 1;

        Button BTCalculo2 = (Button)findViewById(R.id.BtCalculo2);
        BTCalculo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETE2A = (EditText)findViewById(R.id.ETA);
                String A = ETE2A.getText().toString();
                ETE2B = (EditText)findViewById(R.id.ETB);
                String B = ETE2B.getText().toString();
                ETE2C = (EditText)findViewById(R.id.ETC);
                String C = ETE2C.getText().toString();

                TextView TVEquacao = (TextView) findViewById(R.id.TVEquacao);
                TextView TVDelta1 = (TextView) findViewById(R.id.TVDelta1);
                TextView TVDelta2 = (TextView) findViewById(R.id.TVDelta2);
                TextView TVDelta3 = (TextView) findViewById(R.id.TVDelta3);
                TextView TVRespostaE2 = (TextView) findViewById(R.id.TVRespostaE2);
                TextView TVRespostaED = (TextView)findViewById(R.id.TVRespostaED);

                // The equation and delta panels are made visible before validation runs. They
                // therefore appear even when a field is rejected below.
                LLEquacao =(LinearLayout)findViewById(R.id.LLEquacao);
                LLEquacao.setVisibility(View.VISIBLE);
                LLDelta = (LinearLayout)findViewById(R.id.LLDelta);
                LLDelta.setVisibility(View.VISIBLE);
                if(A == null || A.equals("")){
                    ETE2A.setError("Campo obrigatório");
                }
                else if(B == null || B.equals("")){
                    ETE2B.setError("Campo obrigatório");
                }
                else if(C == null || C.equals("")){
                    ETE2C.setError("Campo obrigatório");
                }
                else if(Integer.parseInt(A) == 0){
                    ETE2A.setError("O valor de a não pode ser 0");
                }
                else {
                    // The inputs stay disabled after a successful calculation until the reset
                    // button turns them back on. This keeps the shown working matched to the
                    // inputs.
                    ETE2A.setEnabled(false);
                    ETE2B.setEnabled(false);
                    ETE2C.setEnabled(false);

                    int A1,B1,C1,X2E2, X1E2,X2ED;
                    String B2,C2;

                    A1 = Integer.parseInt(A);
                    B1 = Integer.parseInt(B);
                    C1 = Integer.parseInt(C);

                    // Positive coefficients get an explicit "+", while zero and negative ones use
                    // the typed text as is. Example: a = 1, b = -3, c = 2 shows "1x²-3x+2=0".
                    if(B1<=0) {
                        B2 = B;
                    }
                    else{
                        B2 = "+"+B;
                    }
                    if(C1<=0) {
                        C2 = C;
                    }
                    else{
                        C2 = "+"+C;
                    }
                    TVEquacao.setText(A+"x²" + B2 +"x" + C2 + "=0");

                    TVDelta1.setText(B1+"²-(4."+A+"."+C1+")");
                    // X1E2 is b² and X2E2 is 4·a·c, and a negative 4·a·c is wrapped in parentheses
                    // for display. For the example, 9 and 8 give delta X2ED = 9 - 8 = 1.
                    X1E2 = B1 *B1 ;
                    X2E2 = A1*4*C1;
                    if(X2E2<0){
                        TVDelta2.setText(String.valueOf(X1E2)+"-"+"("+String.valueOf(X2E2)+")");
                    }
                    if(X2E2>=0){
                        TVDelta2.setText(String.valueOf(X1E2)+"-"+String.valueOf(X2E2));
                    }

                    X2ED = X1E2-X2E2;
                    TVDelta3.setText(String.valueOf(X2ED));
                    // A negative delta has no real roots. Only the empty-set answer is shown, and
                    // the root panels stay hidden.
                    if(X2ED < 0){
                        LLRespostaED =(LinearLayout)findViewById(R.id.LLRespostaED);
                        LLRespostaED.setVisibility(View.VISIBLE);
                        TVRespostaED.setText( "{ Vazio } Delta negativo");

                    }

                     // A delta of zero or more shows both roots. When delta is exactly zero, the
                     // two roots come out equal.
                     if( X2ED >=0){
                        LLX1 = (LinearLayout)findViewById(R.id.LLX1);
                        LLX2 = (LinearLayout)findViewById(R.id.LLX2);
                        LLRespostaE2 = (LinearLayout)findViewById(R.id.LLRespostaE2);
                        LLX1.setVisibility(View.VISIBLE);
                        LLX2.setVisibility(View.VISIBLE);
                        LLRespostaE2.setVisibility(View.VISIBLE);

                        TextView TVx11 = (TextView)findViewById(R.id.TVx11);
                        TextView TVx12 = (TextView)findViewById(R.id.TVx12);
                        TextView TVx13 = (TextView)findViewById(R.id.TVx13);
                        TextView TVx14 = (TextView)findViewById(R.id.TVx14);
                        TextView TVx15 = (TextView)findViewById(R.id.TVx15);

                         TVx11.setText("-"+String.valueOf(B1)+"+ √"+String.valueOf(X2ED));
                         if(A1<0){
                             TVx12.setText("2. ("+String.valueOf(A1)+")");
                         }
                         if(A1 >=0){
                             TVx12.setText("2. "+String.valueOf(A1));
                         }
                         // X11E2 is -b, X13E2 is √delta and X4E2x is 2·a, so X5E2x = (-b + √delta)
                         // / 2a. For the example, (3 + 1) / 2 = 2.00.
                         double X11E2 = B1*-1;
                         double X13E2 = Math.sqrt(X2ED);
                         double X12E2 = X13E2 + X11E2;
                         double X4E2x = A1 * 2;
                         double X5E2x = X12E2/X4E2x;

                         TVx13.setText(String.format("%.2f",X12E2));
                         // Casting to int prints 2·a without decimals. This is exact because a is
                         // an integer.
                         TVx14.setText(String.valueOf((int)X4E2x));

                         String form = String.format("%.2f",X5E2x);
                         TVx15.setText("X´ = "+ form);

                         TextView TVx21 = (TextView)findViewById(R.id.TVx21);
                         TextView TVx22 = (TextView)findViewById(R.id.TVx22);
                         TextView TVx23 = (TextView)findViewById(R.id.TVx23);
                         TextView TVx24 = (TextView)findViewById(R.id.TVx24);
                         TextView TVx25 = (TextView)findViewById(R.id.TVx25);

                         TVx21.setText("-"+String.valueOf(B1)+"- √"+String.valueOf(X2ED));
                         if(A1<0){
                             TVx22.setText("2. ("+String.valueOf(A1)+")");
                         }
                         if(A1 >=0){
                             TVx22.setText("2. "+String.valueOf(A1)+"");
                         }
                         // The second root uses -b - √delta over the same 2·a. For the example, (3
                         // - 1) / 2 = 1.00, so the answer set reads "{2.00 , 1.00}".
                         double X13E2x = X11E2 - X13E2;
                         double X5E2ax = X13E2x/X4E2x;

                         TVx23.setText(String.format("%.2f",X13E2x));
                         TVx24.setText(String.valueOf((int)X4E2x));
                         String form1 = String.format("%.2f",X5E2ax);
                         TVx25.setText("X´´ = " + form1);
                         TVRespostaE2.setText("{"+form+" , "+ form1+"}");


                    }
                    }

                }
        });
        // The reset clears the three inputs, hides every result panel and re-enables the inputs
        // that a successful calculation disabled.
        Button BTNovoCalculo = (Button)findViewById(R.id.BtNovocalculo2);
        BTNovoCalculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ETE2A = (EditText)findViewById(R.id.ETA);
                ETE2A.setText("");
                ETE2B = (EditText)findViewById(R.id.ETB);
                ETE2B.setText("");
                ETE2C = (EditText)findViewById(R.id.ETC);
                ETE2C.setText("");
                LLEquacao = (LinearLayout)findViewById(R.id.LLEquacao);
                LLEquacao.setVisibility(View.GONE);
                LLDelta = (LinearLayout)findViewById(R.id.LLDelta);
                LLDelta.setVisibility(View.GONE);
                LLRespostaE2 = (LinearLayout)findViewById(R.id.LLRespostaE2);
                LLRespostaE2.setVisibility(View.GONE);
                LLRespostaED = (LinearLayout)findViewById(R.id.LLRespostaED);
                LLRespostaED.setVisibility(View.GONE);
                LLX1 = (LinearLayout)findViewById(R.id.LLX1);
                LLX1.setVisibility(View.GONE);
                LLX2 = (LinearLayout)findViewById(R.id.LLX2);
                LLX2.setVisibility(View.GONE);
                ETE2C.setEnabled(true);
                ETE2B.setEnabled(true);
                ETE2A.setEnabled(true);

                }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    /**
     * Each recognised item opens a link or a share chooser and returns true to mark the selection
     * as handled. Any other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_appgift) {

            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.edudigital.example"));
            startActivity(myIntent);
            return true;
        }else if (id == R.id.action_youtube){
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/channel/CHANNEL_ID"));
            startActivity(myIntent);
            return true;
        }else if(id == R.id.action_playstore){
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=pt_BR"));
            startActivity(myIntent);
            return true;
        }
        else if(id == R.id.action_sempropaganda){
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=valvadex.ai_agui037.EquacaoSP"));
            startActivity(myIntent);
            return true;
        }
        else if(id == R.id.action_compartilhar){

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Edu Digital");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Faz a conta de equação do primeiro e segundo grau. Baixe para Android em: https://play.google.com/store/apps/details?id=valvadex.ai_agui037.Equacao");
            startActivity(Intent.createChooser(sendIntent, "Share via"));
            return true;

        }else if(id == R.id.action_ajuda){

            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=7Ib3jyA3qKM"));
            startActivity(myIntent);
            return true;
        }
        else if(id == R.id.action_termos){
            // Viewing the terms sets the back-press flag even on the home screen. The next back
            // press then goes through the interstitial or the restart path.
            Intersticial = 1;
            final Dialog dialog = new Dialog(this);
            dialog.setTitle("");
            dialog.setContentView(R.layout.aceite);
            dialog.show();
            Button botao = (Button)dialog.findViewById(R.id.BtAceite);
            Button botao1 = (Button)dialog.findViewById(R.id.BtSair);
            TextView textView = (TextView)dialog.findViewById(R.id.textView21);
            Button botao2 = (Button)dialog.findViewById(R.id.BtTermos);
            // Configura visibilidade
            botao.setVisibility(View.GONE);
            botao1.setVisibility(View.GONE);
            botao2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.INVISIBLE);

            botao2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Uri uri = Uri.parse("http://www.edudigital.example/Equa%C3%A7%C3%A3o-de-1%C2%BA-e-2%C2%BA-Grau/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                }
            });
            return true;

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Loads a new interstitial into mInterstitialAd. It depends on CarregarPrincipal having
     * created and configured that object first.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns home by starting a fresh MainActivity and finishing this one, rather than calling
     * setContentView. onCreate therefore runs again with its connectivity and counter checks. The
     * finishing instance also passes through onStop, which advances the counter.
     */
    private void VoltarPrincipal() {
        Intent myIntent = new Intent(getApplicationContext(),MainActivity.class);
        MainActivity.this.startActivity(myIntent);
        this.finish();
        Intersticial =0;
    }

    @Override
    public void onBackPressed(){
        // At flag 0, back finishes the activity directly.
        if(Intersticial ==0) {
            finish();
        }
         else if(Intersticial ==1) {
             // If the interstitial has loaded, it is shown, and its close listener then calls
             // VoltarPrincipal. Otherwise the user is sent home straight away.
             if (mInterstitialAd.isLoaded()) {
                 mInterstitialAd.show();
             }
             else{
                 VoltarPrincipal();
             }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client was built during onCreate, so it already exists when onStart first runs.
        client.connect();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Ends the view action built by getIndexApiAction before the client is disconnected.
        FirebaseUserActions.getInstance().end(getIndexApiAction());
        client.disconnect();
        // The counter is advanced at each stop once the terms are accepted. While the consent
        // dialog is unanswered, going to the background finishes the activity.
        if(Aceite == 0){

            this.finish();
        }
        else {
            // Example: a stored 1 becomes 2 on the first accepted stop, so the next launch skips
            // the consent dialog. commit writes synchronously before onStop returns.
            preferenceSetting = getPreferences(PREFERENCE_MODE_PRIVATE);
            preferenceEditor = preferenceSetting.edit();
            float acessos = preferenceSetting.getFloat("Float",1);
            acessos++;
            preferenceEditor.putFloat("Float",acessos);
            preferenceEditor.putInt("Inteiro",intNumber);
            preferenceEditor.commit();

        }

    }
    /**
     * Builds the view action titled "Main" that onStop passes to the user-action index when it
     * ends the action.
     */
    public Action getIndexApiAction() {
        return Actions.newView("Main", "http://[ENTER-YOUR-URL-HERE]");
    }
 }
