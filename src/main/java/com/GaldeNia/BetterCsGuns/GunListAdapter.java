/*
 * Supplies list rows for a fixed array of gun names, each row showing an icon, a category label
 * and a display name. getView inflates R.layout.gun_list only when no recycled row is passed in,
 * and caches the row's three child views in an ItemViewHolder stored as the row's tag. It then
 * matches the name at the position against a chain of exact string comparisons to fill those
 * views. The same array goes to ArrayAdapter and into gunNames, so the superclass's row count
 * matches the array length used for indexing here.
 */
package com.GaldeNia.BetterCsGuns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GunListAdapter extends ArrayAdapter<String> {

	private final Context context;
	/**
	 * Indexed directly by position in getView. Entries must equal the keys compared below exactly,
	 * including case and punctuation, for a row to get its icon, label and display name.
	 */
	private final String[] gunNames;

	public GunListAdapter(Context context, String[] gunNames) {
		super(context, R.layout.gun_list, gunNames);
		this.context = context;
		this.gunNames = gunNames;
	}

	/**
	 * Fills one row: it reuses convertView when one is given, otherwise builds a new row, then
	 * sets all three views from the name at position. Example: a recycled row at a position
	 * holding "AK-47" gets the ak47 drawable, the label "Assault Rifle" and the text "AK-47",
	 * replacing whatever that row showed before.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// reuse views
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The holder keeps the findViewById results, so recycled rows skip those lookups.
			ItemViewHolder holder = new ItemViewHolder();
			// With attachToRoot false, the ListView attaches the row itself and parent only
			// supplies layout parameters.
			convertView = inflater.inflate(R.layout.gun_list, parent, false);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvName);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.tvDetail);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.ivIcon);
			holder.nameView.setText(this.gunNames[position]);
			// The lookup below reads this tag back for both new and recycled rows, so every row
			// must carry a holder.
			convertView.setTag(holder);
		}
		String name = this.gunNames[position];
		if (name != null) {
			// We need to get the best view (i.e., the currently recycled one)
			// by using getTag()
			ItemViewHolder holder = (ItemViewHolder) convertView
					.getTag();
			// Pistols
			if (name.equals("Glock-18")) {
				// Pistols get the "Pistol" label. Drawable names need not match the keys; for
				// example, "Berretta" uses dual. Adding a gun means adding a branch with its
				// drawable, label and display text, plus the same key in the array.
				holder.iconView.setImageResource(R.drawable.glock);
				holder.detailView.setText("Pistol");
				holder.nameView.setText("Glock-18");
			} else if (name.equals("P250")) {
				holder.iconView.setImageResource(R.drawable.p250);
				holder.detailView.setText("Pistol");
				holder.nameView.setText("P250");
			} else if (name.equals("Five-Seven")) {
				holder.iconView.setImageResource(R.drawable.five_seven);
				holder.detailView.setText("Pistol");
				holder.nameView.setText("Five-Seven");
			} else if (name.equals("Desert-Eagle")) {
				holder.iconView.setImageResource(R.drawable.deagle);
				holder.detailView.setText("Pistol");
				holder.nameView.setText("Desert-Eagle");
			} else if (name.equals("Berretta")) {
				holder.iconView.setImageResource(R.drawable.dual);
				holder.detailView.setText("Pistol");
				holder.nameView.setText("Berretta");
			} else if (name.equals("P2000")) {
				holder.iconView.setImageResource(R.drawable.hkp2000);
				holder.detailView.setText("Pistol");
				holder.nameView.setText("P2000");
			} else if (name.equals("Tec-9")) {
				holder.iconView.setImageResource(R.drawable.tec9);
				holder.detailView.setText("Pistol");
				// The displayed text can differ from the key: "Tec-9" is shown with a SEMI-AUTO
				// suffix, but the array must still contain "Tec-9".
				holder.nameView.setText("Tec-9 SEMI-AUTO");
			}
			// Shotguns
			else if (name.equals("Nova")) {
				// Shotguns follow the same pattern with the label "Shotgun".
				holder.iconView.setImageResource(R.drawable.nova);
				holder.detailView.setText("Shotgun");
				holder.nameView.setText("Nova");
			} else if (name.equals("XM1014")) {
				holder.iconView.setImageResource(R.drawable.xm1014);
				holder.detailView.setText("Shotgun");
				holder.nameView.setText("XM1014");
			} else if (name.equals("MAG-7")) {
				holder.iconView.setImageResource(R.drawable.mag7);
				holder.detailView.setText("Shotgun");
				holder.nameView.setText("MAG-7");
			} else if (name.equals("Sawed-Off")) {
				holder.iconView.setImageResource(R.drawable.sawedoff);
				holder.detailView.setText("Shotgun");
				holder.nameView.setText("Sawed-Off");
			}
			// SMGs
			else if (name.equals("MP7")) {
				// SMGs follow the same pattern with the label "SMG".
				holder.iconView.setImageResource(R.drawable.mp7);
				holder.detailView.setText("SMG");
				holder.nameView.setText("MP7");
			} else if (name.equals("UMP-45")) {
				holder.iconView.setImageResource(R.drawable.ump45);
				holder.detailView.setText("SMG");
				holder.nameView.setText("UMP-45");
			} else if (name.equals("PP-Bizon")) {
				holder.iconView.setImageResource(R.drawable.bizon);
				holder.detailView.setText("SMG");
				holder.nameView.setText("PP-Bizon");
			} else if (name.equals("P90")) {
				holder.iconView.setImageResource(R.drawable.p90);
				holder.detailView.setText("SMG");
				holder.nameView.setText("P90");
			} else if (name.equals("MP9")) {
				holder.iconView.setImageResource(R.drawable.mp9);
				holder.detailView.setText("SMG");
				holder.nameView.setText("MP9");
			} else if (name.equals("MAC-10")) {
				holder.iconView.setImageResource(R.drawable.mac10);
				holder.detailView.setText("SMG");
				holder.nameView.setText("MAC-10");
			}
			// Assault Rifles
			else if (name.equals("FAMAS")) {
				// Assault rifles follow the same pattern with the label "Assault Rifle".
				holder.iconView.setImageResource(R.drawable.famas);
				holder.detailView.setText("Assault Rifle");
				holder.nameView.setText("FAMAS");
			} else if (name.equals("AUG(Bullpup)")) {
				// The key "AUG(Bullpup)" includes parentheses, while the displayed text "AUG
				// Bullpup" does not.
				holder.iconView.setImageResource(R.drawable.aug);
				holder.detailView.setText("Assault Rifle");
				holder.nameView.setText("AUG Bullpup");
			} else if (name.equals("M4A4")) {
				holder.iconView.setImageResource(R.drawable.m4a4);
				holder.detailView.setText("Assault Rifle");
				holder.nameView.setText("M4A4");
			} else if (name.equals("Galil AR")) {
				holder.iconView.setImageResource(R.drawable.galil);
				holder.detailView.setText("Assault Rifle");
				holder.nameView.setText("Galil AR");
			} else if (name.equals("AK-47")) {
				holder.iconView.setImageResource(R.drawable.ak47);
				holder.detailView.setText("Assault Rifle");
				holder.nameView.setText("AK-47");
			} else if (name.equals("SG 553")) {
				holder.iconView.setImageResource(R.drawable.sg556);
				holder.detailView.setText("Assault Rifle");
				holder.nameView.setText("SG 553");
			}
			// Sniper Rifles
			else if (name.equals("AWP")) {
				// Sniper rifles follow the same pattern with the label "Sniper Rifle".
				holder.iconView.setImageResource(R.drawable.awp);
				holder.detailView.setText("Sniper Rifle");
				holder.nameView.setText("AWP");
			} else if (name.equals("SSG 08")) {
				holder.iconView.setImageResource(R.drawable.ssg08);
				holder.detailView.setText("Sniper Rifle");
				holder.nameView.setText("SSG 08");
			} else if (name.equals("SCAR-20")) {
				holder.iconView.setImageResource(R.drawable.scar20);
				holder.detailView.setText("Sniper Rifle");
				// SCAR-20 and G3 SG/1 both show a SEMI-AUTO suffix that their keys lack.
				holder.nameView.setText("SCAR-20 SEMI-AUTO");
			} else if (name.equals("G3 SG/1")) {
				holder.iconView.setImageResource(R.drawable.g3sg1);
				holder.detailView.setText("Sniper Rifle");
				holder.nameView.setText("G3 SG/1 SEMI-AUTO");
			}
			// Machine Guns
			else if (name.equals("M249")) {
				// Machine guns follow the same pattern with the label "Machine Gun".
				holder.iconView.setImageResource(R.drawable.m249);
				holder.detailView.setText("Machine Gun");
				holder.nameView.setText("M249");
			}  else if (name.equals("Negev")) {
				holder.iconView.setImageResource(R.drawable.negev);
				holder.detailView.setText("Machine Gun");
				holder.nameView.setText("Negev");
			}
		}
		// Returned whether or not the name matched a branch; this is always the row carrying the
		// holder tag.
		return convertView;
	}
}
