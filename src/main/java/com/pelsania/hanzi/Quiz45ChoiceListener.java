/*
 * Applies the level tapped in a choice dialog: it stores the index on the quiz and in Quiz45's
 * static level, resets the question position, refreshes, reloads images and dismisses.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Quiz45ChoiceListener implements DialogInterface.OnClickListener{

	final Quiz45 quiz;

	Quiz45ChoiceListener(Quiz45 quiz) {
		super();

		this.quiz = quiz;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	
		quiz.selectedLevel = which;
		Quiz45.levelIndex = quiz.selectedLevel;
		Quiz45.resetQuestionIndex();
		quiz.refresh();
		quiz.loadImages();
		
		dialog.dismiss(); 
	}

}
