package com.telneren.scareyourfriends.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telneren.scareyourfriends.R;
import com.telneren.scareyourfriends.beans.ImagemSusto;

import java.util.List;

/**
 * Spinner adapter over the scare images: position n is entry n of the list, and each row, in the
 * drop-down list too, shows that entry's thumbnail.
 */
public class AdapterImagensSusto extends BaseAdapter {
	private Context context;
	private List<ImagemSusto> imagens;

	public AdapterImagensSusto(Context context, List<ImagemSusto> imagens) {
		this.context = context;
		this.imagens = imagens;
	}

	@Override
	public int getCount() {
		return imagens.size();
	}

	@Override
	public Object getItem(int position) {
		return imagens.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_options_imagens_susto, parent, false);
		}
		ImageView imgSusto = (ImageView) convertView.findViewById(R.id.imgSusto);
		imgSusto.setImageResource(imagens.get(position).getImgPequena());
		return convertView;
	}
}
