/*
 * Applies the level tapped in a choice dialog: it stores the index on the quiz and in Quiz23's
 * static level, resets the question position, shows a question and closes the dialog.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class Quiz23ChoiceListener implements DialogInterface.OnClickListener{
	final Quiz23 quiz;
	Quiz23ChoiceListener(Quiz23 quiz) {
		super();
		this.quiz = quiz;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		quiz.selectedLevel = which;  
		Quiz23.levelIndex = quiz.selectedLevel;
		Quiz23.resetQuestionIndex();
		quiz.showQuestion();  
		dialog.dismiss(); 
	}
}
