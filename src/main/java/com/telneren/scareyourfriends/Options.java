/*
 * Lets the user pick a scare image, a sound and a delay, then either previews the scare at once or
 * hands the choices to SustoService. Fixed tables built in initData and initImagens back the three
 * spinners. Each spinner's selection listener turns a position into a stored value (an image
 * entry, a raw sound id, a number from the delay label), and the two buttons read those fields.
 * Confirming sets the result Main waits for, so both screens close while the service holds the
 * chosen scare.
 */
package com.telneren.scareyourfriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.telneren.scareyourfriends.adapters.AdapterImagensSusto;
import com.telneren.scareyourfriends.beans.ImagemSusto;
import com.telneren.scareyourfriends.service.SustoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Options extends Activity {

	/**
	 * Spinner order for the images; spinnerListenerImagens reads this list by position, so its
	 * order is the order shown.
	 */
	private List<ImagemSusto> imagens;
	/**
	 * Delay labels; only the leading number of the chosen one is kept in timer.
	 */
	private String[] tempos;
	private String[] sounds;
	private int soundResources[];
	/**
	 * Leading number of the selected tempos label with the unit dropped: "30 seconds" gives 30 and
	 * "2 minutes" gives 2.
	 */
	private int timer;
	private Button btnOk;
	private Spinner spnImagens;
	private Spinner spnTimer;
	private Spinner spnSounds;
	private Button btnPreview;
	/**
	 * Null until the image spinner reports a selection; the OK button checks for that.
	 */
	private ImagemSusto imgSustoSelected;
	/**
	 * A raw resource id taken from soundResources, not the spinner position.
	 */
	private int soundSelected;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.options);
		// initData and initImagens must run before getViews, because the spinner adapters are
		// built from tempos, sounds and imagens.
		this.initData();
		this.initImagens();
		this.getViews();
		// Comes after setContentView, since the ad container is looked up by R.id.admob in the
		// loaded layout.
		new ManagerAnuncio(this, R.id.admob).start();
	}

	private void initData() {
		// Each label must start with an integer, because spinnerListenerTimer parses that leading
		// token with a Scanner.
		tempos = new String[] { "15 seconds", "30 seconds", "1 minute",
				"2 minutes", "3 minutes", "5 minutes", "6 minutes",
				"7 minutes", "10 minutes", "31 minutes", "60 minutes",
				"120 minutes" };

		// Parallel to soundResources. Entry i here is the label for resource i there, so both must
		// keep the same length (25) and the same order.
		sounds = new String[] { "Standard", "Death", "Female Scream 1",
				"Female Scream 2", "Female Scream 3", "Hawk 1", "Hawk 2",
				"People Screaming 1", "People Screaming 2", "Person Torture",
				"BayTake", "Child Scream", "Female Scary", "Girl Scream",
				"Girl Scream 2", "Girl Scream 3", "Man Scream",
				"Old Woman Scream", "Scream 1", "Scream 2", "Scream 3",
				"Screams 1", "Screams 2", "Screams 3", "Terrified" };

		// These ids, not the labels, are what gets stored and sent; index 0 is also what a freshly
		// laid-out sound spinner selects.
		soundResources = new int[] { R.raw.grito, R.raw.death, R.raw.female_scream_1,
				R.raw.female_scream_2, R.raw.female_scream_3, R.raw.hawk_1,
				R.raw.hawk_2, R.raw.people_screaming_1,
				R.raw.people_screaming_2, R.raw.person_torture,
				R.raw.baytake, R.raw.child_scream, R.raw.female_scary,
				R.raw.girl_scream, R.raw.girl_scream_2, R.raw.girl_scream_3,
				R.raw.man_scream, R.raw.old_woman, R.raw.scream_1, R.raw.scream_2,
				R.raw.scream_3, R.raw.screams, R.raw.screams_2, R.raw.screams_3,  
				R.raw.terrified
				 };

	}

	private void initImagens() {
		// Rebuilt on each onCreate; each entry pairs two drawable ids, and the one returned by
		// getImgGrande is what gets sent onward.
		imagens = new ArrayList<ImagemSusto>();
		imagens.add(new ImagemSusto(R.drawable.thumb_1, R.drawable.exorcista));
		imagens.add(new ImagemSusto(R.drawable.thumb_2, R.drawable.zombie));
		imagens.add(new ImagemSusto(R.drawable.thumb_3, R.drawable.horror));

		imagens.add(new ImagemSusto(R.drawable.z, R.drawable.zombie1));
		imagens.add(new ImagemSusto(R.drawable.zz, R.drawable.zombie2));
		imagens.add(new ImagemSusto(R.drawable.zzz, R.drawable.zombie3));
		imagens.add(new ImagemSusto(R.drawable.zzzz, R.drawable.zombie4));
		imagens.add(new ImagemSusto(R.drawable.z5, R.drawable.zombie5));
		imagens.add(new ImagemSusto(R.drawable.z6, R.drawable.zombie6));
		imagens.add(new ImagemSusto(R.drawable.z7, R.drawable.zombie7));

		imagens.add(new ImagemSusto(R.drawable.thumb01, R.drawable.image01));
		imagens.add(new ImagemSusto(R.drawable.thumb02, R.drawable.image02));
		imagens.add(new ImagemSusto(R.drawable.thumb03, R.drawable.image03));
		imagens.add(new ImagemSusto(R.drawable.thumb04, R.drawable.image04));
		imagens.add(new ImagemSusto(R.drawable.thumb05, R.drawable.image05));
		imagens.add(new ImagemSusto(R.drawable.thumb06, R.drawable.image06));
		imagens.add(new ImagemSusto(R.drawable.thumb07, R.drawable.image07));
		imagens.add(new ImagemSusto(R.drawable.thumb08, R.drawable.image08));
		imagens.add(new ImagemSusto(R.drawable.thumb09, R.drawable.image09));
		imagens.add(new ImagemSusto(R.drawable.thumb10, R.drawable.image10));
		imagens.add(new ImagemSusto(R.drawable.thumb11, R.drawable.image11));
		imagens.add(new ImagemSusto(R.drawable.thumb12, R.drawable.image12));
		imagens.add(new ImagemSusto(R.drawable.thumb13, R.drawable.image13));
		imagens.add(new ImagemSusto(R.drawable.thumb14, R.drawable.image14));
		imagens.add(new ImagemSusto(R.drawable.thumb15, R.drawable.image15));
		imagens.add(new ImagemSusto(R.drawable.thumb16, R.drawable.image16));
		imagens.add(new ImagemSusto(R.drawable.thumb17, R.drawable.image17));
		imagens.add(new ImagemSusto(R.drawable.thumb18, R.drawable.image18));
		imagens.add(new ImagemSusto(R.drawable.thumb19, R.drawable.image19));
		imagens.add(new ImagemSusto(R.drawable.thumb20, R.drawable.image20));
		imagens.add(new ImagemSusto(R.drawable.thumb21, R.drawable.image21));
		imagens.add(new ImagemSusto(R.drawable.thumb22, R.drawable.image22));
		imagens.add(new ImagemSusto(R.drawable.thumb23, R.drawable.image23));
		imagens.add(new ImagemSusto(R.drawable.thumb24, R.drawable.image24));
		imagens.add(new ImagemSusto(R.drawable.thumb25, R.drawable.image25));
		imagens.add(new ImagemSusto(R.drawable.thumb26, R.drawable.image26));
		imagens.add(new ImagemSusto(R.drawable.thumb27, R.drawable.image27));
		imagens.add(new ImagemSusto(R.drawable.thumb28, R.drawable.image28));
		imagens.add(new ImagemSusto(R.drawable.thumb29, R.drawable.image29));
		imagens.add(new ImagemSusto(R.drawable.thumb30, R.drawable.image30));
		imagens.add(new ImagemSusto(R.drawable.thumb31, R.drawable.image31));
		imagens.add(new ImagemSusto(R.drawable.thumb32, R.drawable.image32));
		imagens.add(new ImagemSusto(R.drawable.thumb33, R.drawable.image33));
		imagens.add(new ImagemSusto(R.drawable.thumb34, R.drawable.image34));
		imagens.add(new ImagemSusto(R.drawable.thumb35, R.drawable.image35));
		imagens.add(new ImagemSusto(R.drawable.thumb36, R.drawable.image36));
		imagens.add(new ImagemSusto(R.drawable.thumb37, R.drawable.image37));
		imagens.add(new ImagemSusto(R.drawable.thumb38, R.drawable.image38));
		imagens.add(new ImagemSusto(R.drawable.thumb39, R.drawable.image39));
		imagens.add(new ImagemSusto(R.drawable.thumb40, R.drawable.image40));
		imagens.add(new ImagemSusto(R.drawable.thumb41, R.drawable.image41));
		imagens.add(new ImagemSusto(R.drawable.thumb42, R.drawable.image42));
		imagens.add(new ImagemSusto(R.drawable.thumb43, R.drawable.image43));
		imagens.add(new ImagemSusto(R.drawable.thumb44, R.drawable.image44));
		imagens.add(new ImagemSusto(R.drawable.thumb45, R.drawable.image45));
		imagens.add(new ImagemSusto(R.drawable.thumb46, R.drawable.image46));
	}

	private void getViews() {
		spnImagens = (Spinner) findViewById(R.id.spnImagens);
		// The listener looks up imagens by spinner position, so this adapter must list its items
		// in imagens order.
		spnImagens.setAdapter(new AdapterImagensSusto(this, imagens));
		// Spinners report their first item as selected once laid out, so soundSelected, timer and
		// imgSustoSelected normally start at entry 0 rather than at their field defaults.
		spnImagens.setOnItemSelectedListener(spinnerListenerImagens);

		spnSounds = (Spinner) findViewById(R.id.spnSound);
		spnSounds.setOnItemSelectedListener(spinnerListenerSound);
		ArrayAdapter<String> spinnerArraySound = new 
		    ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sounds);
		spinnerArraySound.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnSounds.setAdapter(spinnerArraySound);
		
		btnOk = (Button) findViewById(R.id.btnOk);
		btnOk.setOnClickListener(btnOkListener);
		btnPreview = (Button) findViewById(R.id.btnPreview);
		btnPreview.setOnClickListener(btnPreviewListener);

		spnTimer = (Spinner) findViewById(R.id.spnTimer);
		ArrayAdapter<String> spinnerArrayAdapter = new 
		    ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				tempos);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnTimer.setAdapter(spinnerArrayAdapter);
		spnTimer.setOnItemSelectedListener(spinnerListenerTimer);

	}

	/**
	 * Shows the scare now in Susto, with no delay and without closing this screen. It dereferences
	 * imgSustoSelected directly, so it depends on the image spinner having reported a selection.
	 */
	private View.OnClickListener btnPreviewListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Options.this, Susto.class);
			intent.putExtra("sound", soundSelected);
			// Susto receives the image drawable id as "imagem" and the raw sound id as "sound".
			intent.putExtra("imagem", imgSustoSelected.getImgGrande());
			startActivity(intent);
		}
	};

	private View.OnClickListener btnOkListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Guards the Bundle below, which would otherwise call getImgGrande on null.
			if (imgSustoSelected == null) {
				Toast.makeText(Options.this, "Choose image!", Toast.LENGTH_SHORT).show();
			} else {
				// The three values travel together as one Bundle extra under the key "susto".
				Bundle susto = new Bundle();
				susto.putInt("tempo", timer);
				susto.putInt("sound", soundSelected);
				susto.putInt("imagem", imgSustoSelected.getImgGrande());

				// The service is started rather than bound, so it keeps running after this
				// activity finishes.
				Intent intent = new Intent(Options.this, SustoService.class);
				intent.putExtra("susto", susto);
				startService(intent);
				// Main sees FINALIZADO in onActivityResult and finishes as well, so after OK only
				// the started service remains of this flow.
				setResult(Main.FINALIZADO);
				finish();
			}
		}
	};
	private AdapterView.OnItemSelectedListener spinnerListenerSound = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// The position is an index into soundResources. A sounds label without a matching
			// soundResources entry would throw ArrayIndexOutOfBoundsException.
			soundSelected = soundResources[position];
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}

	};

	private AdapterView.OnItemSelectedListener spinnerListenerTimer = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Scanner.nextInt reads the first whitespace-separated token, e.g. "10 minutes" gives
			// 10; a label not starting with an integer would throw InputMismatchException.
			Scanner sc = new Scanner(tempos[position]);
			timer = sc.nextInt();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	private AdapterView.OnItemSelectedListener spinnerListenerImagens = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {

			// imagens.get throws IndexOutOfBoundsException if the adapter offers more positions
			// than the list holds.
			imgSustoSelected = imagens.get(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};
}
