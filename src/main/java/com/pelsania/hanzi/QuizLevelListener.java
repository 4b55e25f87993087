/*
 * Applies the level picked in the dialog. It stores the index on the quiz and in the static
 * levelIndex, resets the question counter, redraws with showQuestion, then closes the dialog.
 */
package com.pelsania.hanzi;

import android.content.DialogInterface;

final class QuizLevelListener implements DialogInterface.OnClickListener
{	
	QuizLevelListener(Quiz67 quiz)
	{
		this.quiz = quiz;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int selected)
	{
		quiz.selectedLevel = selected;
		Quiz67.levelIndex = quiz.selectedLevel;
		Quiz67.resetQuestionIndex();
		quiz.showQuestion();
		dialog.dismiss();
	}
	
	private final Quiz67 quiz;
}
