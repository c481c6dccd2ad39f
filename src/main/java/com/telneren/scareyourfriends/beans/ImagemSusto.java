/*
 * Holds two int resource ids, a small image and a large image, and is Serializable, so it can be
 * placed in an Intent or Bundle extra.
 */
package com.telneren.scareyourfriends.beans;

import java.io.Serializable;

public class ImagemSusto implements Serializable{
	private static final long serialVersionUID = 1L;

	private int imgGrande;
	private int imgPequena;
	
	/**
	 * The small image comes first in the arguments, then the large one, the reverse of the field
	 * order.
	 */
	public ImagemSusto(int imgPequena, int imgGrande){
		this.imgGrande = imgGrande;
		this.imgPequena = imgPequena;
	}

	public int getImgGrande() {
		return imgGrande;
	}

	public void setImgGrande(int imgGrande) {
		this.imgGrande = imgGrande;
	}

	public int getImgPequena() {
		return imgPequena;
	}

	public void setImgPequena(int imgPequena) {
		this.imgPequena = imgPequena;
	}
}
