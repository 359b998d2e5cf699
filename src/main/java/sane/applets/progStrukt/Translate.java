/*
 * Builds a reused 16x4 table, initially all 2, from the first four columns of input rows, stopping
 * at a row whose fifth entry is 2; entries of 9 become 2.
 */
package sane.applets.progStrukt;

class Translate
{
	private byte[][] translated = new byte[16][4];

	
	public Translate()
	{
		for(int i=0; i<16; i++)
			for(int j=0; j<4; j++)
				this.translated[i][j] = 2;
	}


	public byte[][] convert (byte[][] input)
	{
		int i = 0;
		if (input[0][4] != 0)
		{
			while (i < 16 && input[i][4] != 2)
			{
				for(int j=0; j<4; j++)
				{
					if (input[i][j] == 9)
						this.translated[i][j] = 2;
					else
						this.translated[i][j] = input[i][j];
				}
			i++;
			}
		}
		return this.translated;	
	}
	
	
}
