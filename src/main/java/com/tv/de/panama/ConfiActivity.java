/*
 * Shows an info screen whose buttons each start one action: going back to HomeActivity, copying
 * the email text, sharing the app, opening store pages or showing a policy dialog. onCreate
 * inflates the view binding first, then mi_toolbar and mi_link attach the click listeners to its
 * views, so both need the binding to exist.
 */
package com.tv.de.panama;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tv.de.panama.databinding.ActivityConfiBinding;
import com.tv.de.panama.databinding.PoliBinding;

import java.util.Objects;

public class ConfiActivity extends AppCompatActivity {

    private ActivityConfiBinding binding;
    /**
     * Both are rebuilt on every tap of pol, so only the latest dialog and its binding are kept
     * here.
     */
    private Dialog alertDialog;
    private PoliBinding dialogBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         // The version label is a fixed literal and is not read from the package.
         binding.ver.setText("2.5");
        mi_toolbar();
        mi_link();
    }


    private void mi_toolbar(){

        binding.reg.setOnClickListener(view -> {
            Intent intent = new Intent(ConfiActivity.this, HomeActivity.class);
            startActivity(intent);
        });
        binding.cop.setOnClickListener(view -> {

            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies whatever the cor view shows at tap time, under the clip label "clipboard".
            ClipData clip = ClipData.newPlainText("clipboard", binding.cor.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(ConfiActivity.this, "Correo Copiado", Toast.LENGTH_SHORT).show();

        });
    }
    private void mi_link() {
        // Both strings are read once, when the listeners are set, and the share and store-link
        // lambdas capture them.
        String pais = getString(R.string.pais);
        String appId = getString(R.string.idapp);
        binding.com.setOnClickListener(
                view -> {
                    String mensaje = "Me gustaría compartir con usted, esta aplicación de Canales de Televisión gratis por internet, en " + pais + " totalmente GRATIS!!! La puedes descargar desde PlayStore aquí: \n\n https://play.google.com/store/apps/details?id=" + appId;
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
                    startActivity(Intent.createChooser(sendIntent, "Compartir Aplicación"));
                });

        binding.mas.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Ejemplo+Desarrollador"))));

        // Opens the store listing built from the same idapp string that the share message uses.
        binding.cal.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId))));
        binding.pol.setOnClickListener(view -> {
            dialogBinding = PoliBinding.inflate(getLayoutInflater());
            alertDialog = new Dialog(this);
            // requireNonNull throws if the dialog has no window; the transparent background lets
            // the layout's own shape show.
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.setContentView(dialogBinding.getRoot());
            // Back presses and outside taps do nothing, so button1 is the only way to close the
            // dialog.
            alertDialog.setCancelable(false);
            dialogBinding.button1.setOnClickListener(v ->
                    {
                        alertDialog.dismiss();
                    }
            );
            alertDialog.show();

        });


    }

}
